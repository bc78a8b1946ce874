/*
 * Routes clicks on library views by kind, fixed at construction; any kind other than 0 or 1 opens
 * the offline album list.
 */
package screens;

import android.content.Intent;
import android.view.View;
import device.DeviceInfo;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import ui.UiHelper;

/**
 * The library's buttons: 0 the empty state (logged out: the login; else a reload), 1 the sort
 * sheet, 2 the downloads screen.
 */
public final class LibraryClickListener implements View.OnClickListener {
    public final LibraryListFragment fragment;
    public final int kind;

    public LibraryClickListener(LibraryListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Logged out, the empty state leads to the intro screen; logged in, it reloads the
                // playlists.
                if (!DeviceInfo.isLoggedIn()) {
                    fragment.launcher.a(new Intent(fragment.activity, IntroActivity.class));
                } else {
                    fragment.loadPlaylists(true);
                }
                return;
            case 1:
                // The sort sheet's preselected row is the position of the stored librarySortType
                // in selectedTitles, e.g. titles [A, B, C] with type B give 1; indexOf gives -1
                // when the type is not in the list.
                UiHelper.showSortSheet(fragment.activity, LibraryListFragment.selectedSubtitles,
                        LibraryListFragment.selectedTitles.indexOf(config.AppPreferences.librarySortType), fragment);
                return;
            default:
                fragment.launcher.a(new Intent(fragment.activity, OfflineAlbumListActivity.class));
        }
    }
}
