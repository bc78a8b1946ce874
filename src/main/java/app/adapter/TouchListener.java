/*
 * Starts a drag when the handle of a row is pressed, in either the album edit list (type 0) or the
 * playlist (type 1). Only ACTION_DOWN triggers it, and the holder is handed to the adapter's
 * DragStartListener if one is set. The touch is never consumed.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import app.observers.DragStartListener;

public final class TouchListener implements View.OnTouchListener {

    public final int type;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;


    public TouchListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            case 0:
                AlbumEditAdapter adapter = (AlbumEditAdapter) owner;
                adapter.getClass();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DragStartListener listener = (DragStartListener) adapter.dragListener;
                    if (listener != null) {
                        listener.onStartDrag((AlbumHolder) holder);
                        break;
                    }
                }
                break;
            default:
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) owner;
                playlistAdapter.getClass();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The mode 1 constructor does not set host, so a playlist drag starts only
                    // after host has been set to a DragStartListener.
                    DragStartListener h = (DragStartListener) playlistAdapter.host;
                    if (h != null) {
                        h.onStartDrag((PlaylistViewHolder) holder);
                        break;
                    }
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }


}
