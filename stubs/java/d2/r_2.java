// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback (a = cached max scroll speed; resetViewState = clearView).
package d2;

public abstract class r_2 {
    public int a = -1;

    public void resetViewState(e0_2 viewHolder) {
        viewHolder.t.setTranslationX(0f);
        viewHolder.t.setTranslationY(0f);
    }
}
