/*
 * Runs on the back key: it disables itself, saves when both the binding and the album exist, then
 * asks the activity to handle back again.
 */
package callbacks;

import androidx.activity.OnBackPressedCallback;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

/**
 * Kind 3: the back key on the my-album editor. Unsaved title or description changes are sent,
 * then the editor closes.
 */
public final class ActionObserver extends OnBackPressedCallback {
    public final int kind;
    public final MyAlbumEditFragment fragment;

    public ActionObserver(int kind, MyAlbumEditFragment fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Cleared before onBackPressed so that, with this callback no longer enabled, the repeated
        // back press goes past it instead of returning here.
        enabled = false;
        if (fragment.binding != null && fragment.album != null) fragment.saveAlbum(null);
        fragment.activity.onBackPressed();
    }
}
