/*
 * Runnable that asks a MyAlbumEditFragment to recount its selection. Type 0 only calls
 * `updateSelectionCount`. Any other type first sets the fragment's `refreshing` flag to false,
 * then recounts.
 */
package app.listeners;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

import java.util.ArrayList;

public final class AlbumEditRefreshTask implements Runnable {

    // Selects which action run() performs
    public final int type;
	public final MyAlbumEditFragment fragment;

    public AlbumEditRefreshTask(MyAlbumEditFragment fragment, int type) {
        this.type = type;
		this.fragment = fragment;
    }

    
	@Override
    public final void run() {
        MyAlbumEditFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                ArrayList arrayList = MyAlbumEditFragment.songNames;
                fragment.updateSelectionCount();
                return;
            default:
                // The flag is cleared before the recount, so `updateSelectionCount` already sees
                // refreshing as false.
                fragment.refreshing = false;
                fragment.updateSelectionCount();
				return;
        }
    }
}
