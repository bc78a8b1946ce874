/*
 * Holds the views, Glide manager and shared banner list for one titled banner page and routes taps
 * on its container to an InfoDialogCloseListener.
 */
package app.adapter;

import databinding.ItemTitledImageBinding;
import app.observers.InfoDialogCloseListener;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.models.BannerItem;

import java.util.ArrayList;

import recycler.ItemHolder;

public final class TitledImageHolder extends ItemHolder {

    public final com.bumptech.glide.RequestManager glide;
    public final ArrayList<BannerItem> items;
    public final ItemTitledImageBinding binding;

    public TitledImageHolder(
            Context context,
            View view,
            com.bumptech.glide.RequestManager glide,
            ArrayList<BannerItem> items,
            ItemTitledImageBinding binding) {
        super(view);
        this.glide = glide;
        this.items = items;
        this.binding = binding;

        // Same listener class as BannerHolder, but with context before the list and 9 instead of 2
        // last; registered once and given the holder rather than one item.
        binding.container.setOnClickListener(
                new InfoDialogCloseListener(this, context, items, 9));
    }
}
