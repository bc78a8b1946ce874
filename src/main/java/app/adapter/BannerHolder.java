/*
 * Holds the views, Glide manager and shared banner list for one banner page, and routes taps on
 * the page's container to an InfoDialogCloseListener built from this holder, the list and the
 * context.
 */
package app.adapter;

import databinding.ItemBannerBinding;
import app.observers.InfoDialogCloseListener;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.models.BannerItem;

import java.util.ArrayList;

import recycler.ItemHolder;

public final class BannerHolder extends ItemHolder {

    public final com.bumptech.glide.RequestManager glide;
    /**
     * Shared with the creating ShopImageAdapter, not copied; binding reads it by this holder's
     * adapter position.
     */
    public final ArrayList<BannerItem> items;
    public final ItemBannerBinding binding;

    public BannerHolder(
            Context context,
            View view,
            com.bumptech.glide.RequestManager glide,
            ArrayList<BannerItem> items,
            ItemBannerBinding binding) {
        super(view);
        this.glide = glide;
        this.items = items;
        this.binding = binding;

        // Registered once at creation rather than on each bind; the listener receives this holder
        // and the whole list rather than a single item.
        binding.container.setOnClickListener(
                new InfoDialogCloseListener(
                        this, items, context, 2));
    }
}
