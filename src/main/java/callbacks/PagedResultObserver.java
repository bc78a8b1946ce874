/*
 * Receives an AlbumPage or null and clears the fragment's loading flag. On success it replaces the
 * fragment's album data and items, then updates the list, empty view, scroll position and
 * selection count.
 */
package callbacks;

import android.view.View;

import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.models.AlbumPage;
import io.zenderen.zenderen.R;

/** Kind 2: the whole album was loaded again (after a change); the list is refilled. */
public final class PagedResultObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final MyAlbumDetailFragment fragment;
    public final boolean scrollToTop;

    public PagedResultObserver(int kind, MyAlbumDetailFragment fragment, boolean scrollToTop) {
        this.kind = kind;
        this.fragment = fragment;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public void onChanged(Object value) {
        MyAlbumDetailFragment f = fragment;
        // Cleared even when the view is gone, so loading does not stay true after a result
        // arrives.
        f.loading = false;
        if (f.binding == null) return;
        f.binding.progressBar.setVisibility(View.GONE);
        AlbumPage page = (AlbumPage) value;
        // A null page keeps the previous items and only shows the load-failed toast.
        if (page == null) {
            AppHelper.showToast(f.activity, f.activity.getResources().getString(R.string.load_failed));
            return;
        }
        f.albumDetail = page;
        f.album = page.album;
        // Clearing and refilling in place keeps f.items the same list object for any code holding
        // a reference to it.
        f.items.clear();
        f.items.addAll(page.items);
        // One page held every track, so nothing more is to be loaded.
        f.pageCount = f.page;
        f.hasMore = false;
        f.adapter.g();
        f.binding.trackList.setVisibility(f.items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        f.binding.emptyView.setVisibility(f.items.isEmpty() ? View.VISIBLE : View.GONE);
        if (scrollToTop) f.binding.trackList.m0(0);
        f.updateSelectionCount();
    }
}
