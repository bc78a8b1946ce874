// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager: orientation and span count that RecyclerView lays out by, and position queries.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class a_2 {
    public int orientation = RecyclerView.VERTICAL;
    public int spanCount = 1;
    public RecyclerView recyclerView;

    /** getPosition */
    public static int R(View view) {
        return ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
    }

    /** getChildCount */
    public final int G() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    /** getItemCount */
    public final int Q() {
        return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.d();
    }

    /** The first child in [from, to) that is visible (completely, if asked), or null. */
    public final View g1(int from, int to, boolean completelyVisible, boolean acceptPartial) {
        View partial = null;
        for (int i = from; i < to; i++) {
            View child = recyclerView.getChildAt(i);
            int start = orientation == RecyclerView.VERTICAL ? child.getTop() - recyclerView.getScrollY() : child.getLeft() - recyclerView.getScrollX();
            int end = start + (orientation == RecyclerView.VERTICAL ? child.getHeight() : child.getWidth());
            int size = orientation == RecyclerView.VERTICAL ? recyclerView.getHeight() : recyclerView.getWidth();
            if (start >= 0 && end <= size) return child;
            if (partial == null && end > 0 && start < size && (!completelyVisible || acceptPartial)) partial = child;
        }
        return partial;
    }

    /** findFirstVisibleItemPosition */
    public final int c1() {
        View child = g1(0, G(), false, true);
        return child == null ? -1 : R(child);
    }

    /** findLastVisibleItemPosition */
    public final int e1() {
        for (int i = G() - 1; i >= 0; i--) {
            View child = g1(i, i + 1, false, true);
            if (child != null) return R(child);
        }
        return -1;
    }
}
