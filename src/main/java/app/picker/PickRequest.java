/*
 * Describes a photo picker request and turns it into an ACTION_PICK_IMAGES intent that carries the
 * chosen media type's MIME type.
 */
package app.picker;

import android.content.Intent;
import android.provider.MediaStore;

import app.mediatype.MediaType;
import app.mediatype.PickMode;

/** A request for the photo picker: what it may return and how many. */
public final class PickRequest {
    public MediaType mediaType = MediaType.INSTANCE;
    public int maxItems = 1;
    public PickMode pickMode = PickMode.INSTANCE;

    public final Intent toIntent() {
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        intent.setType(mediaType.mimeType());
        // The limit extra is set only for more than one item and below Integer.MAX_VALUE. A value
        // of 1 sends a single pick with no extra, MAX_VALUE leaves the picker's own limit in
        // force, and maxItems 5 puts 5 in the extra.
        if (maxItems > 1 && maxItems != Integer.MAX_VALUE) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems);
        }
        return intent;
    }
}
