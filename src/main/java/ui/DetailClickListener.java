/*
 * Handles the album detail screen's taps in two roles. As a view listener it acts by kind; as the
 * action sheet's dialog listener it acts on the index of the chosen row. The sheet lists edit,
 * select all and delete in that order, so which values 0, 1 and 2 map to them. Editing navigates
 * with the album number.
 */
package ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import app.util.ViewUtils;
import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import java.util.Arrays;

/**
 * The album detail's buttons: 0 close, 5 edit the album, 6 the more sheet (edit, select all
 * tracks, or delete the album), 7 the sort sheet.
 */
public final class DetailClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final MyAlbumDetailFragment fragment;
    public final int kind;

    public DetailClickListener(MyAlbumDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Closing goes through the activity's back handling, so any registered back
                // callback runs before the screen is left.
                fragment.activity.onBackPressed();
                return;
            case 5:
                edit();
                return;
            case 6:
                ViewUtils.showActionSheet(fragment.activity, Arrays.asList(fragment.getString(R.string.label_edit_button),
                        fragment.getString(R.string.label_select_all_check), fragment.getString(R.string.my_album_delete)), this);
                return;
            default:
                // Any kind other than 0, 5 and 6 lands here. The current sort position is the
                // index of AppPreferences.albumKey in songNames, so an unknown key gives -1.
                UiHelper.showSortSheet(fragment.activity, MyAlbumDetailFragment.songNameResIds,
                        MyAlbumDetailFragment.songNames.indexOf(config.AppPreferences.albumKey), fragment);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The sheet is dismissed before acting, so the confirmation dialog or the navigation does
        // not stack on top of it.
        dialog.dismiss();
        if (which == 0) {
            edit();
        } else if (which == 2) {
            // Deleting asks first; DialogActionListener kind 7 deletes it on the server.
            new android.app.AlertDialog.Builder(fragment.activity).setMessage(R.string.my_album_delete_message)
                    .setPositiveButton(R.string.dialog_btn_ok, new app.observers.DialogActionListener(7, fragment))
                    .setNegativeButton(R.string.dialog_cancel, null).show();
        } else if (!fragment.allSelected) {
            // Select all runs only when not everything is already selected, so choosing it twice
            // never toggles the selection back off.
            fragment.toggleSelectAll();
        }
    }

    private void edit() {
        Bundle args = new Bundle();
        // The edit screen gets the album under the key myAlbumNo.
        args.putInt("myAlbumNo", fragment.albumNo);
        FragmentNavigator.getInstance().navigate(R.id.myAlbumEditFragment, args);
    }
}
