/*
 * One class serves four callback interfaces for the album edit fragment, with kind choosing the
 * role an instance plays. The roles are activity results for photos, the gallery or camera, and
 * the cropper; a position consumer for row taps; a position listener for drag ends; and an insets
 * listener. A new cover and a moved row both set the fragment's dirty flag.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.models.TrackItem;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * The album edit screen's callbacks: 0 the cropped cover comes back and is shown; 3 picked photos
 * and 4 a gallery or camera picture go to the cropper; 1 a tapped row is ticked or unticked;
 * 2 a dragged row came to rest, so the order is unsaved; 5 the keyboard lifts the screen.
 */
public final class FragmentCallback implements androidx.activity.result.ActivityResultCallback, IntConsumer, adapter.PositionListener, OnApplyWindowInsetsListener {
    public final MyAlbumEditFragment fragment;
    public final int kind;

    public FragmentCallback(MyAlbumEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 3) {
            // The photo picker returns a list of Uris; only the first is cropped, and an empty
            // pick does nothing.
            List uris = (List) result;
            if (!uris.isEmpty()) fragment.startCrop((Uri) uris.get(0));
            return;
        }
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        Intent data = activityResult.v;
        // A result that is not RESULT_OK or carries no Intent is dropped, for kinds 0 and 4 alike.
        if (activityResult.t != Activity.RESULT_OK || data == null) return;
        if (kind == 4) {
            if (data.getData() != null) fragment.startCrop(data.getData());
            return;
        }
        // Kind 0 reads the cropped image's Uri from the output extra; a missing extra or a
        // destroyed view leaves the cover as it was.
        Uri cropped = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        if (cropped != null && fragment.binding != null) {
            // The padding is removed so the cropped image fills the cover view; hasCover and dirty
            // mark the fragment as holding an unsaved change.
            fragment.binding.coverImage.setPadding(0, 0, 0, 0);
            fragment.binding.coverImage.setImageURI(cropped);
            fragment.hasCover = true;
            fragment.dirty = true;
        }
    }

    @Override
    public void accept(int position) {
        // Positions outside the list, such as RecyclerView's -1 for a row no longer bound, are
        // ignored.
        if (position < 0 || position >= fragment.items.size()) return;
        TrackItem item = fragment.items.get(position);
        item.selected = !item.selected;
        // Only the tapped row is rebound, and then the fragment's selection count is updated.
        fragment.adapter.h(position);
        fragment.updateSelectionCount();
    }

    @Override
    public void onMoved(int position) {
        fragment.dirty = true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The bottom padding equals the keyboard height, so an IME inset of 700 px lifts the
        // content by 700 px, and by 0 once the keyboard closes. The insets are returned
        // unconsumed, so children still receive them.
        view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
        return insets;
    }
}
