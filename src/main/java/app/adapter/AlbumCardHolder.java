/*
 * Holds a row's binding, list and image loader, and turns a tap anywhere on the row view into an
 * item click on the owning adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.viewmodel.AuthViewModel;

import databinding.AlbumCardBinding;

import recycler.RecyclerHolder;

import java.util.ArrayList;

/** An album card row; a tap goes to the adapter's item listener. */
public final class AlbumCardHolder extends RecyclerHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final com.bumptech.glide.k glide;
    public final ArrayList items;
    public final AlbumCardBinding binding;
    public final Context context;

    public AlbumCardHolder(MultiTypeAdapter adapter, View root, com.bumptech.glide.k glide, ArrayList items, AlbumCardBinding binding, AuthViewModel authViewModel) {
        super(root);
        this.adapter = adapter;
        this.glide = glide;
        this.items = items;
        this.binding = binding;
        this.context = root.getContext();
        root.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // getAdapterPosition returns -1 while the row has no position, and a null itemListener
        // means nobody listens; either way the tap is dropped.
        if (position != -1 && adapter.itemListener != null) {
            adapter.itemListener.onItemClick(position);
        }
    }
}
