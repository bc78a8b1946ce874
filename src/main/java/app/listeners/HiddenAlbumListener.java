/*
 * Turns a tap position in the hidden-album list into that album's id and navigates to the swiper
 * destination with it as "album_no".
 */
package app.listeners;

import android.os.Bundle;

import app.adapter.MultiTypeAdapter;
import app.zenderen.callbacks.FragmentNavigator;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.models.SelectableItem;

/** A tapped hidden album opens in the card viewer. */
public final class HiddenAlbumListener {
    public final AlbumHiddenFragment fragment;
    public final MultiTypeAdapter adapter;

    public HiddenAlbumListener(AlbumHiddenFragment fragment, MultiTypeAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public void onItemClick(int position) {
        // The position indexes the adapter's current items, which must be SelectableItem rows; a
        // position past the end makes ArrayList.get throw.
        SelectableItem item = (SelectableItem) ((java.util.ArrayList) adapter.items).get(position);
        Bundle args = new Bundle();
        args.putInt("album_no", item.albumId);
        FragmentNavigator.getInstance().navigate(R.id.nav_main_swiper, args);
    }
}
