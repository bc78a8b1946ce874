// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback (a = cached max scroll speed; resetViewState = clearView; onMove as named).
package d2;

public abstract class r_2 {
    public int a = -1;

    public abstract boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView, e0_2 viewHolder, e0_2 target);

    public void resetViewState(e0_2 viewHolder) {
        viewHolder.t.setTranslationX(0f);
        viewHolder.t.setTranslationY(0f);
    }
}
