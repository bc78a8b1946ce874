/*
 * Turns a vertical fling into a smooth scroll to a whole item: attach makes this the list's fling
 * listener, and onFling steps from the first visible child by the fling speed, clamped to the
 * adapter's range.
 */
package app.cardentry;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list to a whole item after a fling: the item at the gravity edge, moved on by the fling
 * speed divided by flingFactor (in items per 1000 px/s), but at least one item.
 */
public final class GravitySnapHelper extends RecyclerView.OnFlingListener {
    public androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener;
    public int gravity;
    public float flingFactor = 1f;
    public RecyclerView recyclerView;

    public final void attach(RecyclerView view) {
        recyclerView = view;
        view.setOnFlingListener(this);
        // scrollListener is passed on only if it is set before attach is called.
        if (scrollListener != null) {
            view.j(scrollListener);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (recyclerView.getChildCount() == 0 || velocityY == 0) {
            return false;
        }
        int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int step = Math.max(1, (int) (Math.abs(velocityY) / 1000f / flingFactor));
        // Example with flingFactor 1: velocityY 2500 gives step 2, so first 10 goes to 12, while
        // velocityY -2500 goes to 9, because the backward step counts the first child itself.
        int target = velocityY > 0 ? first + step : first - step + 1;
        int last = recyclerView.getAdapter().d() - 1;
        recyclerView.smoothScrollToPosition(Math.max(0, Math.min(last, target)));
        return true;
    }
}
