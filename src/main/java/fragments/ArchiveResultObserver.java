/*
 * Receives a page of archives for one of two fragments, chosen by kind, and clears the fragment's
 * loading flag first so scrolling can ask for more. Pages are appended to the fragment's items.
 * Nothing more happens once the binding is gone or the page is null.
 */
package fragments;

import android.view.View;

import io.zenderen.zenderen.fragment.ArchiveListFragment;
import io.zenderen.zenderen.fragment.ArchiveSubListFragment;
import io.zenderen.zenderen.models.ArchivePage;

/** A page of archives arrived for the archive list (0) or a sub list (1); null means the request failed. */
public final class ArchiveResultObserver implements androidx.lifecycle.Observer {
    public final Object fragment;
    public final boolean isRefresh;
    public final int kind;

    public ArchiveResultObserver(Object fragment, boolean isRefresh, int kind) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ArchivePage page = (ArchivePage) value;
        if (kind == 0) {
            ArchiveListFragment f = (ArchiveListFragment) fragment;
            f.isLoading = false;
            // isLoading is cleared before the binding check, so a page that arrives after the view
            // is destroyed doesn't leave loading stuck on.
            if (f.binding == null) return;
            f.binding.progressBar.setVisibility(View.GONE);
            if (page == null) return;
            f.archivePage = page;
            // init is taken before the append. An empty items list marks the first page, which
            // gets refreshList(true) and a call to g on both adapters.
            boolean init = f.items.isEmpty();
            f.items.addAll(page.list);
            f.refreshList(init);
            if (init) {
                f.listAdapter.g();
                f.gridAdapter.g();
            }
            return;
        }
        ArchiveSubListFragment f = (ArchiveSubListFragment) fragment;
        f.isLoading = false;
        if (f.binding == null || page == null) return;
        f.archivePage = page;
        f.items.addAll(page.list);
        f.binding.swipeRefresh.setRefreshing(false);
        // The list is shown only when totalCount is above zero.
        f.updateListVisibility(page.totalCount > 0);
        f.listAdapter.g();
    }
}
