/*
 * Observer bound to one trackNo. Each emitted value, null included, is forwarded to callback
 * together with the track's index.
 */
package base;

import androidx.lifecycle.Observer;

import app.listeners.ListAdapter;

/** Passes a track read from the device to the player's callback, under the track's position. */
public final class TrackLoadCallback implements Observer {
    public final ListAdapter player;
    public final int trackNo;
    public final TrackCallback callback;
    public final int kind;

    public TrackLoadCallback(ListAdapter player, int trackNo, TrackCallback callback, int kind) {
        this.player = player;
        this.trackNo = trackNo;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The position is looked up on every change, so it follows any reordering of trackNos.
        callback.onTrackLoaded(player.trackNos.indexOf(trackNo), value);
    }
}
