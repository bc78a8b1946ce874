/*
 * Handles drag reordering in a RecyclerView. onMove passes each step to the adapter's move
 * listener and records where the drag began. clearView restores the row's view and, when the row
 * ended somewhere new, tells the position listener.
 */
package app.zenderen.callbacks;

import app.adapter.MoveListener;

import compat.ViewHelper;
import compat.ViewTagHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.util.WeakHashMap;

import adapter.PositionListener;
import io.zenderen.zenderen.R;

public final class ViewRecycleReset extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    /**
     * -1 means no drag is in progress; otherwise it holds the adapter position the drag started
     * from.
     */
    public int pendingPosition;
    public final MoveListener adapterListener;
    public final PositionListener positionListener;

    public ViewRecycleReset(MoveListener moveListener, PositionListener positionListener) {
        a = -1;
        pendingPosition = -1;
        this.adapterListener = moveListener;
        this.positionListener = positionListener;
    }

    /**
     * The dragged row takes the target's place in the adapter; the first move of a drag keeps the
     * position it began at.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (pendingPosition == -1) {
            pendingPosition = viewHolder.getAdapterPosition();
        }
        adapterListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    public final void clearView(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // A Float stored under tag_recycle is restored as transition alpha, and the tag and
        // translations are cleared either way, so the view holds nothing left over from the drag.
        Object tag = view.getTag(R.id.tag_recycle);
        if (tag instanceof Float) {
            float value = (Float) tag;
            WeakHashMap tags = ViewTagHolder.tags;
            ViewHelper.setTransitionAlpha(view, value);
        }
        view.setTag(R.id.tag_recycle, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        PositionListener positionListener = this.positionListener;
        int position = this.pendingPosition;
        // The position listener hears only when the row ended elsewhere. E.g. a drag from 2 back
        // to 2 reports nothing, while one from 2 to 5 reports 5.
        if (position != -1 && position != viewHolder.getAdapterPosition()) {
            positionListener.onMoved(viewHolder.getAdapterPosition());
        }
        // Reset so that the next drag records its own start.
        this.pendingPosition = -1;
    }
}
