/*
 * Opens the detail screen for a tapped row of the fragment's list, passing along the item's id.
 */
package delegates;

import android.os.Bundle;

import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.models.LibraryItem;

/** Kind 13: a playlist of the library was tapped, so its detail opens. */
public final class AdapterCallback {
    public final int kind;
    public final LibraryListFragment fragment;

    public AdapterCallback(int kind, LibraryListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void onItemClick(int position) {
        // A negative position, such as RecyclerView.NO_POSITION (-1), does nothing.
        if (position < 0) return;
        LibraryItem item = (LibraryItem) fragment.items.get(position);
        Bundle args = new Bundle();
        // For example, an item with id 42 opens the detail with myAlbumNo = 42.
        args.putInt("myAlbumNo", item.id);
        FragmentNavigator.getInstance().navigate(R.id.myAlbumDetailFragment, args);
    }
}
