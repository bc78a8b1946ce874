// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (two vertical columns).
package androidx.recyclerview.widget;

/**
 * Always two spans; the library's constructor takes a count.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public StaggeredGridLayoutManager() {
        spanCount = 2;
    }

    /** Lays items out in two vertical columns. */
    public final void r1() {
        spanCount = 2;
        orientation = RecyclerView.VERTICAL;
    }
}
