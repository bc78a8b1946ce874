// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: attached to a RecyclerView, it moves a dragged row through its callback to the row the touch is over, and ends the drag with the touch. Its Callback stands in for ItemTouchHelper.Callback (a = cached max scroll speed).
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements View.OnTouchListener {
    public final Callback callback;
    public RecyclerView recyclerView;
    /** The row being dragged; null while no drag runs. */
    RecyclerView.ViewHolder selected;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    /** The list's touches come here once it takes the gesture from its row. */
    public void attachToRecyclerView(RecyclerView view) {
        recyclerView = view;
        // Replaces any touch listener already set on the list; the real helper adds an item touch
        // listener instead and draws the dragged row above the others.
        view.setOnTouchListener(this);
    }

    public void startDrag(RecyclerView.ViewHolder holder) {
        selected = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (selected == null) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // The row under the touch (the last one below them all); the dragged row goes there one place at a time.
            int target = recyclerView.getChildCount() - 1;
            for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
                if (event.getY() + recyclerView.getScrollY() < recyclerView.getChildAt(i).getBottom()) target = i;
            }
            while (selected.getAdapterPosition() != target) {
                RecyclerView.ViewHolder next = recyclerView.findViewHolderForAdapterPosition(selected.getAdapterPosition() + (target > selected.getAdapterPosition() ? 1 : -1));
                if (!callback.onMove(recyclerView, selected, next)) break;
                // The list's holders keep their places, so the row is now the next one's.
                selected = next;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            callback.clearView(selected);
            selected = null;
        }
        return true;
    }

    /**
     * There is no swipe or long-press drag here, so only startDrag begins a move; the real
     * Callback also reports movement flags.
     */
    public abstract static class Callback {
        public int a = -1;

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public void clearView(RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }
    }
}
