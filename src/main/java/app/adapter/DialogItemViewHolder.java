/*
 * Holds one promo row in a dialog list. The constructor sets the content's minimum height from the
 * value the adapter passes, and makes the click area open the row's link through
 * MultiActionClickListener kind 1. It keeps the binding, the shared list and the request manager
 * so DialogListAdapter can fill the row later.
 */
package app.adapter;

import app.databinding.ListItemAlbumPromoBinding;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class DialogItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ListItemAlbumPromoBinding binding;
    public final ArrayList items;
    public final com.bumptech.glide.k requestManager;

    public DialogItemViewHolder(Context context, View root, com.bumptech.glide.k requestManager, ArrayList items, int minHeight, ListItemAlbumPromoBinding binding, Dialog dialog) {
        super(root);
        this.requestManager = requestManager;
        this.items = items;
        this.binding = binding;
        binding.layoutContent.setMinimumHeight(minHeight);
        View layout = binding.layoutClick;
        layout.setOnClickListener(new MultiActionClickListener(this, items, context, dialog, 1));
    }
}
