/*
 * Feeds LiveData values into LibraryListFragment, with kind choosing the handling. Kind 1 accepts
 * either a raw ApiResponse, which toPage turns into a LibraryPage, or a page built elsewhere, then
 * merges it into the fragment's items and toggles the empty and list layouts. Any kind other than
 * 0 or 1 stores the member in AppPreferences and, while libraryUpdated is false, starts the
 * library load. Everything is skipped once the fragment's binding is gone.
 */
package screens;

import android.view.View;
import androidx.lifecycle.Observer;
import api.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import config.AppPreferences;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.LibraryItem;
import io.zenderen.zenderen.models.LibraryPage;
import io.zenderen.zenderen.models.PageInfo;
import java.util.ArrayList;
import utils.AppUtils;

/**
 * The library's data: 0 the downloads changed, so the rows are redrawn; 1 a page of the library
 * ("total_count", "has_more", "list") fills the list; 2 the member read again replaces the stored one and,
 * until the library import is answered, starts the library check.
 */
public final class LibraryObserver implements Observer {
    public final LibraryListFragment fragment;
    public final int kind;

    public LibraryObserver(LibraryListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        LibraryListFragment f = fragment;
        // Values that arrive while the fragment has no binding are dropped, so no view is touched
        // after the view is gone.
        if (f.binding == null) return;
        switch (kind) {
            case 0:
                f.adapter.g();
                return;
            case 1: {
                // The loading flag and spinner are cleared before the page is checked, so a failed
                // page also ends the loading state.
                f.loading = false;
                f.binding.loadingView.setVisibility(View.GONE);
                // Any value that is neither an ApiResponse nor a LibraryPage throws
                // ClassCastException here.
                LibraryPage page = value instanceof ApiResponse ? toPage((ApiResponse) value) : (LibraryPage) value;
                if (page == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(f.activity, f.getString(R.string.error_server_empty));
                    return;
                }
                // Page 1 replaces the list and later pages append to it, e.g. with pageCount 2 the
                // new items follow the first page's.
                if (f.pageCount == 1) f.items.clear();
                f.items.addAll(page.items);
                // loadedCount records the last page applied, taken from pageCount.
                f.loadedCount = f.pageCount;
                // A fresh PageInfo is made on each page and carries only the total.
                f.response = new PageInfo();
                f.response.total = page.total;
                f.adapter.g();
                // The count shows the server total, not the number loaded, e.g. "12 PLAYLIST"
                // after the first 10 items.
                f.binding.countText.setText(page.total + " PLAYLIST");
                // The empty and list layouts always take opposite visibility, based on the items
                // after the merge.
                f.binding.emptyLayout.setVisibility(f.items.isEmpty() ? View.VISIBLE : View.GONE);
                f.binding.listLayout.setVisibility(f.items.isEmpty() ? View.GONE : View.VISIBLE);
                return;
            }
            default:
                // An AlbumModel is stored as it is; a successful ApiResponse has its data
                // converted through a Gson JSON tree; any other value leaves the stored member
                // unchanged but still reaches the check below.
                if (value instanceof AlbumModel) {
                    AppPreferences.member = (AlbumModel) value;
                } else if (value instanceof ApiResponse && AppUtils.isSuccess((ApiResponse) value)) {
                    Gson gson = new Gson();
                    AppPreferences.member = gson.fromJson(gson.toJsonTree(((ApiResponse) value).getData()), AlbumModel.class);
                }
                // Until the import is answered (libraryUpdated), entering starts the library check.
                if (!AppPreferences.libraryUpdated) {
                    // The load is observed with a RefreshAction for this fragment.
                    f.memberViewModel.loadLibrary(f.activity, 1).observe(f.t(), new app.listeners.RefreshAction(f, 1, 1));
                }
        }
    }

    /**
     * Turns a response into a page, or gives null for an expired token, a failed response or
     * missing data; only the expired-token case shows a prompt here.
     */
    private LibraryPage toPage(ApiResponse response) {
        if (AppUtils.isTokenExpired(response)) {
            AppUtils.showLoginExpired(fragment.activity);
            return null;
        }
        if (!AppUtils.isSuccess(response) || response.getData() == null) return null;
        Gson gson = new Gson();
        // getAsJsonObject throws when data is not a JSON object.
        JsonObject data = gson.toJsonTree(response.getData()).getAsJsonObject();
        LibraryPage page = new LibraryPage();
        page.items = new ArrayList();
        if (data.has("list")) {
            // A missing list leaves the page empty, not null.
            for (JsonElement e : data.getAsJsonArray("list")) page.items.add(gson.fromJson(e, LibraryItem.class));
        }
        // Without total_count the total is this page's item count, e.g. 7 items give a total of 7.
        page.total = data.has("total_count") ? data.get("total_count").getAsInt() : page.items.size();
        // A missing has_more counts as false, so no further page is implied.
        page.isMore = data.has("has_more") && data.get("has_more").getAsBoolean();
        return page;
    }
}
