/*
 * Unlike the detail screen's handler, it has no kind and no Delegator base, only the typed screen.
 */
package app.listeners;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

/** The album edit screen's handler for its track rows; fragment is that screen. */
public class AlbumEditFragmentRef {
    public final MyAlbumEditFragment fragment;

    public AlbumEditFragmentRef(MyAlbumEditFragment fragment) {
        this.fragment = fragment;
    }
}
