/*
 * Reloads the library list when a screen it started comes back with RESULT_OK, as long as the
 * fragment still has its binding.
 */
package screens;

import android.app.Activity;
import io.zenderen.zenderen.fragment.LibraryListFragment;

/** Back from the login or downloads screen the library started: a RESULT_OK reloads it from page 1. */
public final class LibraryResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final LibraryListFragment fragment;

    public LibraryResultCallback(LibraryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // Any other result code, or a null binding, leaves the list as it is.
        if (((androidx.activity.result.ActivityResult) result).t == Activity.RESULT_OK && fragment.binding != null) {
            fragment.loadPlaylists(true);
        }
    }
}
