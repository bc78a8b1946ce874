/*
 * Loads the next page of the sub list or the bookmarks when the user reaches the bottom, chosen by
 * kind. Kind 2 casts to the sub list fragment, and any other kind casts to the bookmark fragment.
 */
package fragments;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.fragment.ArchiveSubListFragment;
import io.zenderen.zenderen.fragment.MemberBookmarkFragment;

/** Loads the next page at the end of a sub list of archives (2) or of the bookmarks (4). */
public final class PagingScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final int kind;
    public final Object fragment;

    public PagingScrollListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Upward scrolls and positions with room left below return early, before any cast.
        if (dy <= 0 || view.canScrollVertically(1)) return;
        if (kind == 2) {
            ArchiveSubListFragment f = (ArchiveSubListFragment) fragment;
            // Each list advances only while nothing is loading, a page has arrived and fewer items
            // than totalCount are held. With 40 of 40 items, no request is made.
            if (!f.isLoading && f.archivePage != null && f.items.size() < f.archivePage.totalCount) {
                f.page++;
                f.loadArchives(false);
            }
        } else {
            MemberBookmarkFragment f = (MemberBookmarkFragment) fragment;
            if (!f.isLoading && f.bookmarkData != null && f.items.size() < f.bookmarkData.totalCount) {
                f.page++;
                f.loadBookmarks();
            }
        }
    }
}
