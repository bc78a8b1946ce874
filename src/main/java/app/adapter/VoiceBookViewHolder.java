/*
 * Holds an artist row's context, request manager, item list and binding, and sets a
 * MultiActionClickListener on the whole row, built from this holder, the fragment, the listener
 * and the items. currentPosition exposes getAdapterPosition so the row's present place in the list
 * can be read when it is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.delegate.ItemActionListener;

import bindings.VoiceBookItemBinding;

import recycler.HolderBase;

import java.util.ArrayList;

/** An artist row of the voice book list; a tap picks the artist (MultiActionClickListener kind 2). */
public final class VoiceBookViewHolder extends HolderBase {
    public final Context context;
    public final com.bumptech.glide.k requestManager;
    public final ArrayList items;
    public final VoiceBookItemBinding binding;
    public boolean highlighted;
    public boolean locked;

    public VoiceBookViewHolder(View root, Context context, com.bumptech.glide.k requestManager, ArrayList items, VoiceBookItemBinding binding, androidx.fragment.app.Fragment fragment, ItemActionListener listener) {
        super(root);
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        this.binding = binding;
        root.setOnClickListener(new MultiActionClickListener(this, fragment, listener, items));
    }

    public final int currentPosition() {
        return getAdapterPosition();
    }
}
