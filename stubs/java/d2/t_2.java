// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: attached to a RecyclerView, it ends each drag through its callback.
package d2;

import androidx.recyclerview.widget.RecyclerView;

public class t_2 {
    public final r_2 callback;
    public RecyclerView recyclerView;

    public t_2(r_2 callback) {
        this.callback = callback;
    }

    /** attachToRecyclerView */
    public void i(RecyclerView view) {
        recyclerView = view;
    }

    /** startDrag: no touch is tracked here, so the drag ends at once and the row is reset. */
    public void startDrag(e0_2 holder) {
        callback.resetViewState(holder);
    }
}
