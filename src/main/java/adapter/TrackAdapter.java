/*
 * An adapter for track rows built in code, with drag support layered on EditItemAdapter. The
 * callbacks are typed Object and only run when they are a Runnable or an IntConsumer, so anything
 * else is ignored without error. Drags start from the handle through dragStartListener. The drag
 * callback then calls onMove, which swaps items and redraws both places.
 */
package adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.function.IntConsumer;

import app.adapter.EditItemAdapter;
import app.adapter.MoveListener;
import callbacks.DragCallback;
import io.zenderen.zenderen.models.TrackItem;

/**
 * The tracks of a my-album: check box, cover, title and length. Ticking a row runs
 * onSelectionChanged, tapping it hands its position to onItemClick. In mode 2 (edit) each row has
 * a handle that starts a drag, and a finished drag moves the track.
 */
public final class TrackAdapter extends EditItemAdapter implements MoveListener {
    public final Activity activity;
    public final com.bumptech.glide.k glide;
    /** A Runnable: run when a track is ticked or unticked. */
    public final Object onSelectionChanged;
    /** An IntConsumer: given the position of a tapped track. */
    public final Object onItemClick;
    public final int mode;
    /**
     * This is set from outside after construction, and while it is null a touch on the handle does
     * nothing.
     */
    public DragCallback dragStartListener;

    public TrackAdapter(Activity activity, ArrayList<TrackItem> items, com.bumptech.glide.k glide,
                        Object onSelectionChanged, Object onItemClick, int mode) {
        this.activity = activity;
        // items is the list inherited from EditItemAdapter, so both classes work on the same list.
        this.items = items;
        this.glide = glide;
        this.onSelectionChanged = onSelectionChanged;
        this.onItemClick = onItemClick;
        this.mode = mode;
    }

    public static final class Row extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final CheckBox check;
        public final ImageView cover;
        public final TextView title;
        public final TextView length;
        public final TextView handle;

        public Row(LinearLayout view, boolean editing) {
            super(view);
            check = new CheckBox(view.getContext());
            cover = new ImageView(view.getContext());
            title = new TextView(view.getContext());
            length = new TextView(view.getContext());
            handle = new TextView(view.getContext());
            handle.setText("\u2261");
            view.addView(check);
            view.addView(cover);
            // Weight 1 with zero width lets the title take whatever space the other views leave.
            view.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            view.addView(length);
            // The handle is only added to the row in edit mode. Outside that mode its listener is
            // set but can never fire.
            if (editing) view.addView(handle);
        }
    }

    @Override
    public int d() {
        return items.size();
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // mode is fixed per adapter, so all rows are built the same way and one view type is
        // enough.
        return new Row(row, mode == 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Row row = (Row) holder;
        TrackItem track = (TrackItem) items.get(position);
        row.title.setText(track.title);
        // The duration is in milliseconds. For example, 125000 becomes 125 seconds, shown as
        // "2:05".
        long seconds = track.duration / 1000;
        row.length.setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
        glide.p(track.imageUrl).F(row.cover);
        // The old listener is removed first, so setChecked on a recycled row does not change the
        // previous track or run the callback.
        row.check.setOnCheckedChangeListener(null);
        row.check.setChecked(track.selected);
        row.check.setOnCheckedChangeListener((button, checked) -> {
            // The choice is written into the track itself, which is where the selection is kept.
            track.selected = checked;
            if (onSelectionChanged instanceof Runnable) ((Runnable) onSelectionChanged).run();
        });
        row.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind, so it stays correct after
            // moves.
            if (onItemClick instanceof IntConsumer) ((IntConsumer) onItemClick).accept(row.getAdapterPosition());
        });
        row.handle.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragStartListener != null) {
                dragStartListener.onStartDrag(row);
            }
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // runs.
            return false;
        });
    }

    @Override
    public void onMove(int from, int to) {
        // swap exchanges the two elements. This only matches a move when from and to are
        // neighbours, as they are when a drag steps one row at a time.
        Collections.swap(items, from, to);
        h(from);
        h(to);
    }
}
