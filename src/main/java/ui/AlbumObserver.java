/*
 * Observes the album detail fragment's data, with two roles chosen by kind. Kind 0 ignores null
 * and reloads through loadPage(true). Kind 1 takes either an ApiResponse, which toPage converts
 * with Gson, or a ready AlbumPage. It then fills the fragment's album, item list and page count,
 * and redraws the list and the empty view. toPage also sets the fragment's hasMore as a side
 * effect.
 */
package ui;

import android.view.View;
import api.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.models.AlbumPage;
import io.zenderen.zenderen.models.ItemSummary;
import io.zenderen.zenderen.models.TrackItem;
import java.util.ArrayList;
import io.zenderen.zenderen.R;

/**
 * The album detail's data: 0 an album was changed elsewhere, so the list reloads from page 1; 1 a
 * page of tracks ("album", "list", "is_more") is added, and an empty album shows the empty view.
 */
public final class AlbumObserver implements androidx.lifecycle.Observer {
    public final MyAlbumDetailFragment fragment;
    public final int kind;

    public AlbumObserver(MyAlbumDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        MyAlbumDetailFragment f = fragment;
        // A destroyed view stops both kinds. A null value stops only kind 0; for kind 1, null
        // falls through to the failure toast below.
        if (f.binding == null || value == null && kind == 0) return;
        if (kind == 0) {
            f.loadPage(true);
            return;
        }
        f.loading = false;
        f.binding.progressBar.setVisibility(View.GONE);
        // Any other value type would fail the cast to AlbumPage.
        AlbumPage page = value instanceof ApiResponse ? toPage((ApiResponse) value) : (AlbumPage) value;
        // Failure shows a toast only after loading has been cleared and the progress bar hidden,
        // so the spinner never stays up.
        if (page == null) {
            com.google.gson.internal.sql.AppHelper.showToast(f.activity, f.s().getString(R.string.load_failed));
            return;
        }
        f.albumDetail = page;
        // When the page carries no album, the previously stored album is kept.
        if (page.album != null) f.album = page.album;
        // Page 1 replaces the items and later pages append; every element must be a TrackItem, or
        // the cast below throws.
        if (f.page == 1) f.items.clear();
        for (Object item : page.items) f.items.add((TrackItem) item);
        f.pageCount = f.page;
        f.adapter.g();
        // INVISIBLE rather than GONE keeps each view's space in the layout while it is hidden.
        f.binding.trackList.setVisibility(f.items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        f.binding.emptyView.setVisibility(f.items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        f.updateSelectionCount();
    }

    private AlbumPage toPage(ApiResponse response) {
        if (response.getData() == null) return null;
        Gson gson = new Gson();
        // Turning the data into a JSON tree lets a generic map be read field by field; data that
        // is not a JSON object throws here.
        JsonObject data = gson.toJsonTree(response.getData()).getAsJsonObject();
        AlbumPage page = new AlbumPage();
        if (data.has("album")) page.album = gson.fromJson(data.get("album"), ItemSummary.class);
        page.items = new ArrayList();
        if (data.has("list")) {
            for (JsonElement e : data.getAsJsonArray("list")) page.items.add(gson.fromJson(e, TrackItem.class));
        }
        // A missing is_more counts as no more pages.
        fragment.hasMore = data.has("is_more") && data.get("is_more").getAsBoolean();
        return page;
    }
}
