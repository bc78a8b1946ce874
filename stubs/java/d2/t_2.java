// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: attached to a RecyclerView, a started drag follows the list's touches, moving its row through the callback's onMove one place at a time, and ends through its clearView.
package d2;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class t_2 implements View.OnTouchListener {
    public final r_2 callback;
    public RecyclerView recyclerView;
    /** The dragged row, or null. */
    public e0_2 selected;

    public t_2(r_2 callback) {
        this.callback = callback;
    }

    /** attachToRecyclerView: once a drag has started, the list's touches come here. */
    public void i(RecyclerView view) {
        recyclerView = view;
        view.setOnTouchListener(this);
    }

    /** startDrag */
    public void startDrag(e0_2 holder) {
        selected = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (selected == null) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // The row under the touch is where the dragged row goes, past one neighbour per onMove.
            int y = (int) event.getY() + recyclerView.getScrollY(), to = selected.c();
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (y >= child.getTop() && y < child.getBottom()) to = recyclerView.getChildAdapterPosition(child);
            }
            while (selected.c() != to) {
                e0_2 target = recyclerView.findViewHolderForAdapterPosition(selected.c() + (to > selected.c() ? 1 : -1));
                if (!callback.onMove(recyclerView, selected, target)) break;
                // The list keeps its holders in place, so the moved item now shows in the target's.
                selected = target;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            callback.resetViewState(selected);
            selected = null;
        }
        return true;
    }
}
