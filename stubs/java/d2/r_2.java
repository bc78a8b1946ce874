// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback (a = cached max scroll speed; resetViewState = clearView).
package d2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r_2 {
    public int a = -1;

    public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    public void resetViewState(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setTranslationX(0f);
        viewHolder.itemView.setTranslationY(0f);
    }
}
