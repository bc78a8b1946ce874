// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: this RecyclerView moves items without animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends recycler.SimpleItemAnimatorBase {
}
