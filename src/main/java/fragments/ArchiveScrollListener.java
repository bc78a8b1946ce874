/*
 * Asks the archive list fragment for its next page when the user scrolls down to the bottom of
 * either view.
 */
package fragments;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.fragment.ArchiveListFragment;

/** Loads the next page of 30 when the list (0) or the grid (1) is scrolled to its end. */
public final class ArchiveScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final ArchiveListFragment fragment;
    public final int kind;

    public ArchiveScrollListener(ArchiveListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        ArchiveListFragment f = fragment;
        // All conditions must hold: scrolling down, no load in flight, a page already received,
        // fewer items than totalCount, and no room left to scroll. For example, holding 60 of 75
        // items at the bottom raises page by one and fetches.
        if (dy > 0 && !f.isLoading && f.archivePage != null && f.items.size() < f.archivePage.totalCount
                && !view.canScrollVertically(1)) {
            f.page++;
            f.fetchArchives(false);
        }
    }
}
