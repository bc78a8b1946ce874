/*
 * List row holder that keeps its binding, the shared item list and an image request manager. It
 * routes taps on the row's click area to an item click listener built from this holder, the
 * context, both view models and the list.
 */
package app.adapter;

import bindings.ListItemBinding;

import android.content.Context;
import android.view.View;

import app.viewmodel.DeviceViewModel;
import app.viewmodel.TranslationViewModel;

import recycler.HolderBase;

import java.util.ArrayList;

public final class ItemHolder extends HolderBase {
    public final com.bumptech.glide.k requestManager;
    public final ArrayList items;
    public final ListItemBinding binding;

    public ItemHolder(Context context, View view, com.bumptech.glide.k requestManager, ArrayList items, ListItemBinding
            listItemBinding, TranslationViewModel translationViewModel, DeviceViewModel deviceViewModel) {
        super(view);
        this.requestManager = requestManager;
        this.items = items;
        this.binding = listItemBinding;
        // The listener gets the same list object this holder keeps, so both read the same entries.
        listItemBinding.clickArea.setOnClickListener(new ItemClickListener(this, context, translationViewModel, items, deviceViewModel));
    }
}
