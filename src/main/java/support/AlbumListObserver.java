/*
 * Handles the album list's two results, chosen by kind. Each result clears the fragment's loading
 * flag and builds a fresh PagingState whose loaded flag says whether a value came. A non-null
 * result becomes the fragment's current request, and the adapter is asked to redraw. After the
 * view is destroyed (binding null), a result only clears the loading flag, so a later request can
 * still start.
 */
package support;

import api.ApiResponse;
import handlers.DaoHolder;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.PagingState;
import io.zenderen.zenderen.models.SelectableItem;
import java.util.Map;

/**
 * 0: a page of the member's albums ("list", "total_count", "has_more") is added to the list; a member
 * without albums gets the banners. 1: the banners arrived, so the placeholder is drawn with them.
 */
public final class AlbumListObserver implements androidx.lifecycle.Observer {
    public final AlbumListFragment fragment;
    public final int kind;

    public AlbumListObserver(AlbumListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        AlbumListFragment f = fragment;
        f.isLoading = false;
        if (f.binding == null) return;
        PagingState state = new PagingState();
        state.loaded = value != null;
        if (kind == 0) {
            if (value != null) {
                ApiResponse response = (ApiResponse) value;
                state.albums = DaoHolder.list(response, SelectableItem.class);
                Map data = (Map) response.getData();
                // A missing or non-numeric total_count falls back to this page's size; for
                // example, a page of 20 albums with no count gives totalCount 20.
                state.totalCount = data.get("total_count") instanceof Number ? ((Number) data.get("total_count")).intValue() : state.albums.size();
                state.hasMore = Boolean.TRUE.equals(data.get("has_more"));
                // Page 1 replaces the list and later pages append. pageCount records the last page
                // that actually arrived, so a failed page (null value) leaves it unchanged.
                if (f.pageIndex == 1) f.albums.clear();
                f.albums.addAll(state.albums);
                f.pageCount = f.pageIndex;
                f.currentAlbumRequest = state;
            }
            f.albumAdapter.g();
            f.updateTabEnabled();
            // This also runs after a failed load, so an empty list with no response still asks for
            // the banners.
            if (f.albums.isEmpty()) f.loadBanners();
        } else {
            if (value != null) {
                // Only the parsed albums go into the new state; totals, paging and the fragment's
                // album list are left as they were.
                state.albums = network.DataCallback.parse(value, PagingState.class).albums;
                f.currentAlbumRequest = state;
            }
            f.albumAdapter.g();
        }
    }
}
