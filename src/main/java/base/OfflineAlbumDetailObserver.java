package base;

import androidx.lifecycle.H_2;

import io.zenderen.zenderen.fragment.OfflineAlbumDetailFragment;
import io.zenderen.zenderen.models.SelectableItem;

/** Kind 0: the album read from the device; without one the screen closes. */
public final class OfflineAlbumDetailObserver implements H_2 {
    public final OfflineAlbumDetailFragment fragment;
    public final int kind;

    public OfflineAlbumDetailObserver(OfflineAlbumDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void b(Object value) {
        if (value == null) {
            com.google.gson.internal.sql.a_2.j0(fragment.activity, fragment.requireResources().getString(2132018231));
            fragment.activity.onBackPressed();
            return;
        }
        fragment.album = (SelectableItem) value;
    }
}
