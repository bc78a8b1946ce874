/*
 * Snaps the list to a whole row whenever scrolling stops with the first visible row cut off at the
 * top.
 */
package snap;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The album list's snap: when a drag settles between rows, the list moves on to the row that shows
 * more than half, so a row always starts at the top.
 */
public final class SnapScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is SCROLL_STATE_IDLE; an empty list has no row to snap to.
        if (newState != 0 || recyclerView.getChildCount() == 0) return;
        View first = recyclerView.getChildAt(0);
        if (first.getTop() == 0) return;
        int position = recyclerView.getChildAdapterPosition(first);
        // For a 200 px row with top at -120, the bottom is at 80, which is below 100, so the list
        // moves to the next row; a bottom at 150 scrolls back to this row.
        recyclerView.smoothScrollToPosition(first.getBottom() < first.getHeight() / 2 ? position + 1 : position);
    }
}
