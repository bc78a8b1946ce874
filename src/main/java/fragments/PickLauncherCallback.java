/*
 * Reloads the pick list with the currently selected filter id when an opened archive comes back
 * with t equal to RESULT_OK.
 */
package fragments;

import android.app.Activity;

import io.zenderen.zenderen.fragment.ArchivePickListFragment;

/** An archive opened from the pick list came back changed: the list is loaded again. */
public final class PickLauncherCallback implements androidx.activity.result.ActivityResultCallback {
    public final ArchivePickListFragment fragment;

    public PickLauncherCallback(ArchivePickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The binding check skips the reload once the fragment's view has been destroyed.
        if (((androidx.activity.result.ActivityResult) result).t == Activity.RESULT_OK && fragment.binding != null) {
            fragment.loadArchives(fragment.selectedId, true);
        }
    }
}
