// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: this RecyclerView moves items without animation.
package d2;

public class h_2 extends recycler.SimpleItemAnimatorBase {
}
