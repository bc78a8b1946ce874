/*
 * A RecyclerView adapter over the fragment's albums, not over the list it is given. The fragment's
 * selected tab is the view type of every row: tab 1 inflates grid cells and any other tab inflates
 * list rows. Every holder is an AlbumItemViewHolder that receives the app database and the image
 * loader. An item whose viewType is -100 is a placeholder that shows banner titles taken from the
 * fragment's current album request.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.AlbumItemViewHolder;
import app.databinding.ItemAlbumBinding;
import app.databinding.ItemAlbumGridBinding;


import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.SelectableItem;

import java.util.ArrayList;

/** The member's albums: list rows on tab 0, grid cells on tab 1. A -100 item is the placeholder. */
public final class AlbumAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Activity activity;
    public final com.bumptech.glide.k imageLoader;
    public final ArrayList items;
    public final AlbumListFragment fragment;

    public AlbumAdapter(Activity activity, com.bumptech.glide.k imageLoader, ArrayList items, AlbumListFragment fragment) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.fragment = fragment;
    }

    public final void refreshItem(int position) {
        // Only the one row is redrawn, for use when a single album changes.
        h(position);
    }

    @Override
    public final int d() {
        // The count comes from fragment.albums, so that list and the rows must change together.
        return fragment.albums.size();
    }

    @Override
    public final int f(int position) {
        // Every position gets the current tab, so after a tab switch, rebinding the data rebuilds
        // all rows in the new layout.
        return fragment.selectedTab;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 inflates the grid cell and every other value inflates the list row.
        androidx.databinding.ViewDataBinding binding = viewType == 1
                ? (ItemAlbumGridBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_album_grid, parent, false)
                : (ItemAlbumBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_album, parent, false);
        android.view.View root = binding.y;
        // The holder is given the database, the image loader and the fragment's list along with
        // the binding.
        return new AlbumItemViewHolder(root, ((AppController) activity.getApplication()).database, imageLoader, fragment.albums, binding, fragment);
    }

    @Override
    public final void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        AlbumItemViewHolder albumHolder = (AlbumItemViewHolder) holder;
        SelectableItem item = fragment.albums.get(position);
        // A holder without an album row binding only gets a title and skips the placeholder
        // handling.
        if (albumHolder.albumBinding == null) {
            albumHolder.binding.albumTitle.setText(item.title);
            return;
        }
        // The first argument is true for real albums and false for the placeholder, and it is set
        // before the content is filled in.
        albumHolder.setLoadingState(item.viewType != -100, false);
        ItemAlbumBinding row = albumHolder.albumBinding;
        if (item.viewType != -100) {
            row.albumTitle.setText(item.title);
            row.albumArtist.setText(item.artist);
            // The placeholder drawable shows until the thumbnail loads, or stays if the load
            // fails.
            imageLoader.p(item.thumbnailUrl).m(R.drawable.cover_placeholder_round).F(row.albumCover);
            return;
        }
        // The placeholder shows the banners once they arrived, a title each.
        ViewGroup banners = (ViewGroup) row.layoutPlaceholder;
        // Clearing first stops a rebind from stacking a second copy of the titles.
        banners.removeAllViews();
        // Until the request and its albums arrive, the placeholder stays empty.
        if (fragment.currentAlbumRequest != null && fragment.currentAlbumRequest.albums != null) {
            for (SelectableItem banner : fragment.currentAlbumRequest.albums) {
                TextView title = new TextView(activity);
                title.setText(banner.title);
                banners.addView(title);
            }
        }
    }
}
