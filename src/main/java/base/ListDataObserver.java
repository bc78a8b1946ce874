/*
 * Feeds ArchiveAllArtistListFragment its artist list. On null only the failure toast is shown, so
 * the grid keeps its previous contents.
 */
package base;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import io.zenderen.zenderen.fragment.ArchiveAllArtistListFragment;
import io.zenderen.zenderen.R;

/** Kind 0: the archive's artists arrive and fill the grid; null means the request failed. */
public final class ListDataObserver implements Observer {
    public final ArchiveAllArtistListFragment fragment;
    public final int kind;

    public ListDataObserver(ArchiveAllArtistListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null) {
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.requireResources().getString(R.string.load_failed));
            return;
        }
        // The list is stored on the fragment before setupArtistGrid runs. The value must be an
        // ArrayList, or the cast throws ClassCastException.
        fragment.artistList = (ArrayList) value;
        fragment.setupArtistGrid();
    }
}
