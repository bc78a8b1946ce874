/*
 * A Runnable posted by the album detail screen. It returns early once the view is gone (binding
 * null) and otherwise updates the selection count.
 */
package ui;

import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;

/**
 * The album detail's selection: 1 a row was ticked, 0 select-all has been drawn (posted after it);
 * either way the selection is counted again.
 */
public final class AlbumCallback implements Runnable {
    public final MyAlbumDetailFragment fragment;
    public final int kind;

    public AlbumCallback(MyAlbumDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding == null) return;
        // Only kind 0 clears refreshing, ending the select-all pass before the count is updated;
        // kind 1 leaves the flag as it was.
        if (kind == 0) fragment.refreshing = false;
        fragment.updateSelectionCount();
    }
}
