/*
 * Handles taps on the album list screen, and action picks the branch: 0 opens the helper's menu,
 * and any other value opens the sort dialog. The sort dialog is offered only when the fragment's
 * current album request reports at least one album. Its preselected choice comes from the
 * ALBUM_SORT_METHOD preference, the same key that DialogClickHandler's default branch writes after
 * the user picks a sort.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.dialog.AlbumSortDialog;
import app.preferences.PreferenceStore;
import io.zenderen.zenderen.fragment.AlbumListFragment;

import java.util.ArrayList;
import io.zenderen.zenderen.R;

public final class AlbumListClickListener implements View.OnClickListener {

    public final AlbumListFragment fragment;

    /**
     * A value of 0 opens the menu, and every other value goes down the sort path.
     */
    public final int action;

    public AlbumListClickListener(AlbumListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlbumListFragment fragment1 = fragment;
        switch (action) {
            case 0:
                ArrayList sortTitles = AlbumListFragment.sortTitles;
                fragment1.resourceHelper.showMenu((androidx.appcompat.app.AppCompatActivity)fragment1.activity);
                break;
            default:
                // A null request and a totalCount of 0 both end in the toast, so sorting an empty
                // list is refused.
                if (fragment1.currentAlbumRequest != null && fragment1.currentAlbumRequest.totalCount > 0) {
                    com.google.gson.internal.sql.AppHelper.logButtonClick(fragment1.activity, "앨범목록", "정렬변경");

                    AlbumSortDialog kpopService = fragment1.resourceHelper;
                    Activity hostActivity = fragment1.activity;
                    ArrayList sortTitles2 = AlbumListFragment.sortTitles;
                    ArrayList sortSubtitles = AlbumListFragment.sortSubtitles;
                    // Runs just before PreferenceStore.preferences is read.
                    A0.MiscHelpers.ensurePreferences();
                    SharedPreferences sharedPreferences = PreferenceStore.preferences;
                    // Falls back to "regist" until a sort has been saved under this key.
                    String sortMethod = sharedPreferences.getString("ALBUM_SORT_METHOD", "regist");
                    kpopService.getClass();
                    AlbumSortDialog.showSortDialog(hostActivity, fragment1, sortTitles2, sortSubtitles, sortMethod);
                } else {
                    com.google.gson.internal.sql.AppHelper.showToast(fragment1.activity, fragment1.s().getString(R.string.album_sort_unavailable));
                }
                break;
        }
    }
}
