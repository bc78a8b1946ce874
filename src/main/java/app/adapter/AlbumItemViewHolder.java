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

/**
 * Album row holder. The binding type decides which listeners are attached. The list layout gets
 * item, guide, sort, album and placeholder listeners; the grid layout gets only item and album.
 * Only one of albumBinding and binding is set, and the other stays null.
 */
public final class AlbumItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AppDatabase database;
    public final com.bumptech.glide.k requestManager;
    public ItemAlbumBinding albumBinding;
    public ItemAlbumGridBinding binding;
    public final Context context;

    /**
     * Created on the thread that builds the holder and uses that thread's looper; the delayed hide
     * task runs there.
     */
    public final Handler handler = new Handler();
    public SwitchTask pendingHide;
    public AlbumItemViewHolder(View root, AppDatabase database, com.bumptech.glide.k k, ArrayList arrayList, androidx.databinding.ViewDataBinding n2vh, AlbumListFragment fragment)
    {
        super(root);
        this.database = database;
        this.requestManager = k;
        this.items = arrayList;
        this.context = root.getContext();
        if(n2vh instanceof ItemAlbumBinding) {
            albumBinding = (ItemAlbumBinding) n2vh;
            ItemClickListener2 binding = new ItemClickListener2(this, this.items, 0);
            albumBinding.layoutItem.setOnClickListener(binding);
            GuideClickListener itemClickListener = new GuideClickListener(this, 0);
            albumBinding.buttonGuide.setOnClickListener(itemClickListener);
            GuideClickListener itemClickListener2 = new GuideClickListener(this, 1);
            albumBinding.buttonSort.setOnClickListener(itemClickListener2);
            AlbumClickListener itemClickListener3 = new AlbumClickListener(this, fragment, this.items, 0);
            albumBinding.layoutAlbum.setOnClickListener(itemClickListener3);
            AlbumClickListener itemClickListener4 = new AlbumClickListener(this, fragment, this.items, 1);
            albumBinding.layoutPlaceholder.setOnClickListener(itemClickListener4);
        } else if(n2vh instanceof ItemAlbumGridBinding)
        {
            binding = (ItemAlbumGridBinding)n2vh;
            ItemClickListener2 itemClickListener = new ItemClickListener2(this, this.items, 1);
            binding.layoutItem.setOnClickListener(itemClickListener);
            AlbumClickListener itemClickListener2 = new AlbumClickListener(this, fragment, this.items, 2);
            binding.layoutAlbum.setOnClickListener(itemClickListener2);
        }

    }
    /**
     * Needs an Activity context and, in the second and third cases, the list layout, since
     * albumBinding is null for grid rows. Loaded on first show fades in with mode 0. Loaded later
     * switches views at once without animation. Not loaded uses mode 1.
     */
    public final void setLoadingState(boolean albumLoaded, boolean toShowAsInitialLoad) {
        if (albumLoaded && toShowAsInitialLoad) {
            // A pending delayed hide is cancelled first so it cannot fire after this new state is
            // shown.
            if (this.pendingHide != null) {
                this.handler.removeCallbacks(this.pendingHide);
            }
            ((Activity)this.context).runOnUiThread(new FadeInRunnable(this, 0));
            return;
        }
        // This case leaves any pending hide scheduled.
        if (albumLoaded && !toShowAsInitialLoad) {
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
