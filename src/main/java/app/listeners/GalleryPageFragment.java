/*
 * Fills a gallery page's arguments from the GalleryData obtained through
 * MainViewModel.progressLiveData, then calls W with them.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import app.viewmodel.MainViewModel;

import io.zenderen.zenderen.models.GalleryData;

/** The gallery opened at one of its pictures: the picture at "position" of the loaded gallery. */
public final class GalleryPageFragment extends GalleryImageFragment {
    public final void setArgs(Bundle args) {
        GalleryData data = (GalleryData) MainViewModel.progressLiveData.d();
        // The "position" argument must index that gallery's loaded items; the chosen item goes in
        // as a Parcelable.
        args.putParcelable("gallery", (Parcelable) data.items.get(args.getInt("position")));
        args.putString("viewtype", "PAGE");
        W(args);
    }
}
