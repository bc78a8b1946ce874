/*
 * Holds one artist row and turns a tap into navigation. The tapped position indexes items
 * directly, and the artist's number travels in a Bundle to the voice card list destination.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.zenderen.callbacks.FragmentNavigator;

import databinding.ArtistItemBinding;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArtistItem;

import recycler.RecyclerHolder;

import java.util.ArrayList;

/** An artist row; a tap opens the artist's voice card list. */
public final class ArtistItemHolder extends RecyclerHolder implements View.OnClickListener {
    public final Context context;
    public final com.bumptech.glide.k glide;
    public final ArrayList items;
    public final ArtistItemBinding binding;

    public ArtistItemHolder(View root, Context context, com.bumptech.glide.k glide, ArrayList items, ArtistItemBinding binding) {
        super(root);
        this.context = context;
        this.glide = glide;
        this.items = items;
        this.binding = binding;
        root.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // -1 means the row has no adapter position, for example while it is being removed; the tap
        // then does nothing.
        if (position == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        // items has no heading offset, so position 0 is the first artist. The key artistNo must
        // match what the destination reads.
        bundle.putInt("artistNo", ((ArtistItem) items.get(position)).artistNo);
        FragmentNavigator.getInstance().navigate(R.id.nav_voicecardlist, bundle);
    }
}
