/*
 * Reuses ItemPlaylistBinding's view lookups, unchanged, for a playlist row's root.
 */
package app.databinding;

import android.view.View;

public class PlaylistRowBinding extends ItemPlaylistBinding {
    public PlaylistRowBinding(View root) {
        super(root);
    }
}
