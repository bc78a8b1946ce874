/*
 * Keeps a track row's glide argument, the item list it indexes into, its generated binding and the
 * context read from the root view, so binding code needs no further lookups.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import databinding.TrackItemBinding;

import recycler.RecyclerHolder;

import java.util.ArrayList;

/** A track row of the voice player's list. */
public final class TrackItemHolder extends RecyclerHolder {
    public final com.bumptech.glide.k glide;
    public final ArrayList items;
    public final TrackItemBinding binding;
    public final Context context;

    public TrackItemHolder(View root, com.bumptech.glide.k glide, ArrayList items, TrackItemBinding binding, Object host) {
        super(root);
        this.glide = glide;
        this.items = items;
        this.binding = binding;
        this.context = root.getContext();
    }
}
