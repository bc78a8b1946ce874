package callbacks;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

/**
 * Kind 3: the back key on the my-album editor (OnBackPressedCallback). Unsaved title or
 * description changes are sent, then the editor closes.
 */
public final class ActionObserver {
    public final int kind;
    public final MyAlbumEditFragment fragment;
    public boolean enabled = true;

    public ActionObserver(int kind, MyAlbumEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void handleOnBackPressed() {
        enabled = false;
        if (fragment.binding != null && fragment.album != null) fragment.saveAlbum(null);
        fragment.activity.onBackPressed();
    }
}
