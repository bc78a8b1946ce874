package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.observers.DialogActionListener;

import config.AppPreferences;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

/**
 * The album edit screen's buttons. kind 0: the cover's photo options; 1: select or clear all
 * tracks; 2: back; 3: saves the title and description; 4: picks the track order.
 */
public final class EditClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final MyAlbumEditFragment fragment;
    public final int kind;

    public EditClickListener(MyAlbumEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                String[] options = {
                        fragment.activity.getString(R.string.photo_camera),
                        fragment.activity.getString(R.string.photo_gallery),
                        fragment.activity.getString(R.string.photo_delete)};
                new AlertDialog.Builder(fragment.activity).setItems(options, new DialogActionListener(8, fragment)).show();
                return;
            }
            case 1:
                fragment.toggleSelectAll();
                return;
            case 2:
                fragment.activity.onBackPressed();
                return;
            case 3:
                fragment.saveAlbum(null);
                return;
            default:
                new AlertDialog.Builder(fragment.activity)
                        .setItems(MyAlbumEditFragment.songNameResIds.toArray(new String[0]), this)
                        .show();
        }
    }

    /** The picked order is stored and the list loads again from page 1. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPreferences.albumKey = MyAlbumEditFragment.songNames.get(which);
        fragment.binding.sortText.setText(MyAlbumEditFragment.songNameResIds.get(which));
        dialog.dismiss();
        fragment.loadPage(true);
    }
}
