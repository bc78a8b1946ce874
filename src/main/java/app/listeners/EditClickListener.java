/*
 * One click listener per button of the album edit screen, chosen by kind; the same object is also
 * the item listener of the order picker that the remaining kinds open. Save and delete collect
 * track numbers through trackNos as one comma-joined string, send it through downloadViewModel and
 * give the answer to a TrackEditObserver: kind 1 for the order and 0 for the delete. A pick in the
 * order dialog stores its key in AppPreferences.albumKey, updates the sort label and reloads the
 * list from the first page.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.observers.DialogActionListener;

import config.AppPreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.models.TrackItem;

import java.util.ArrayList;

/**
 * The album edit screen's buttons. kind 0: the cover's photo options; 1: select or clear all
 * tracks; 2: back; 3: saves the title, the description and the tracks' order; 4: picks the track
 * order; 5: removes the ticked tracks.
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
                // The picked index goes to DialogActionListener kind 8, so the order of the three
                // options sets what each index means.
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
                // The title and description are saved first, then every listed track number is
                // sent to orderTracks in list order. The request runs on the io scheduler and its
                // answer is observed through AndroidSchedulers.a().
                fragment.saveAlbum(null);
                fragment.downloadViewModel.orderTracks(trackNos(false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a())
                        .subscribe(new TrackEditObserver(fragment, 1));
                return;
            case 5:
                // Only ticked tracks are sent; with none ticked the joined string is empty, and
                // the request is still made.
                fragment.downloadViewModel.deleteTracks(trackNos(true)).enqueue(new TrackEditObserver(fragment, 0));
                return;
            // Any kind not named above, including 4, opens the order picker with this object as
            // its item listener.
            default:
                new AlertDialog.Builder(fragment.activity)
                        .setItems(MyAlbumEditFragment.songNameResIds.toArray(new String[0]), this)
                        .show();
        }
    }

    /** The my-album track numbers of the listed tracks (only the ticked ones if asked), in list order. */
    String trackNos(boolean tickedOnly) {
        ArrayList<Integer> nos = new ArrayList<>();
        for (TrackItem track : fragment.items) {
            // Example: tracks 7 (ticked), 3 and 9 (ticked) give "7,3,9" for the full list and
            // "7,9" for ticked only.
            if (track.selected || !tickedOnly) nos.add(track.trackNo);
        }
        return TextUtils.join(",", nos);
    }

    /** The picked order is stored and the list loads again from page 1. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same index reads songNames for the stored key and songNameResIds for the label, so
        // the two lists must keep the same order.
        AppPreferences.albumKey = MyAlbumEditFragment.songNames.get(which);
        fragment.binding.sortText.setText(MyAlbumEditFragment.songNameResIds.get(which));
        dialog.dismiss();
        fragment.loadPage(true);
    }
}
