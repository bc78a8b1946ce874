/*
 * Holds one album row, built from either the list layout or the grid layout, and wires its tap
 * targets to the listeners in this package. The constructor decides the row kind once, from the
 * binding's type, and the field for the other layout stays null. setLoadingState switches the row
 * between its album view and its placeholder, either at once or through FadeInRunnable posted to
 * the UI thread. Before posting, it removes any delayed task that HideAnimatorListener stored in
 * pendingHide, so a task queued earlier is dropped before the new state is applied.
 */
package app.adapter;

import app.databinding.ItemAlbumBinding;
import app.databinding.ItemAlbumGridBinding;
import app.tasks.SwitchTask;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.fragment.AlbumListFragment;

import java.util.ArrayList;

public final class AlbumItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AppDatabase database;
    public final com.bumptech.glide.k requestManager;
    public ItemAlbumBinding albumBinding;
    public ItemAlbumGridBinding binding;
    public final Context context;

    /**
     * This Handler is built with the no-argument constructor, so it uses the looper of the thread
     * that creates the holder. pendingHide is posted to it and removed from it.
     */
    public final Handler handler = new Handler();
    public SwitchTask pendingHide;
    public AlbumItemViewHolder(View root, AppDatabase database, com.bumptech.glide.k requestManager, ArrayList items, androidx.databinding.ViewDataBinding rowBinding, AlbumListFragment fragment)
    {
        super(root);
        this.database = database;
        this.requestManager = requestManager;
        this.items = items;
        this.context = root.getContext();
        if(rowBinding instanceof ItemAlbumBinding) {
            albumBinding = (ItemAlbumBinding) rowBinding;
            // List rows get five listeners: kind 0 selection, the guide button (kind 0), the sort
            // button (kind 1), the album area (kind 0) and the placeholder (kind 1).
            albumBinding.layoutItem.setOnClickListener(new SelectableItemClickListener(this, this.items, 0));
            albumBinding.buttonGuide.setOnClickListener(new GuideClickListener(this, 0));
            albumBinding.buttonSort.setOnClickListener(new GuideClickListener(this, 1));
            albumBinding.layoutAlbum.setOnClickListener(new AlbumClickListener(this, fragment, this.items, 0));
            albumBinding.layoutPlaceholder.setOnClickListener(new AlbumClickListener(this, fragment, this.items, 1));
        } else if(rowBinding instanceof ItemAlbumGridBinding)
        {
            binding = (ItemAlbumGridBinding)rowBinding;
            // Grid rows get only a selection listener and an album listener, with kinds 1 and 2.
            binding.layoutItem.setOnClickListener(new SelectableItemClickListener(this, this.items, 1));
            binding.layoutAlbum.setOnClickListener(new AlbumClickListener(this, fragment, this.items, 2));
        }

    }
    /**
     * Three cases. Loaded on first show fades in with FadeInRunnable kind 0. Loaded later flips
     * visibility at once. Not loaded fades with kind 1. The context must be an Activity, because
     * it is cast for runOnUiThread.
     */
    public final void setLoadingState(boolean albumLoaded, boolean toShowAsInitialLoad) {
        if (albumLoaded && toShowAsInitialLoad) {
            if (this.pendingHide != null) {
                this.handler.removeCallbacks(this.pendingHide);
            }
            ((Activity)this.context).runOnUiThread(new FadeInRunnable(this, 0));
            return;
        }
        if (albumLoaded && !toShowAsInitialLoad) {
            // This path reads albumBinding only, so it requires a list row. INVISIBLE keeps the
            // placeholder's layout space.
            this.albumBinding.layoutAlbum.setVisibility(View.VISIBLE);
            this.albumBinding.layoutPlaceholder.setVisibility(View.INVISIBLE);
            return;
        }
        if (!albumLoaded) {
            if (this.pendingHide != null) {
                this.handler.removeCallbacks(this.pendingHide);
            }
            ((Activity)this.context).runOnUiThread(new FadeInRunnable(this, 1));
        }
    }
    public final ArrayList items;
}
