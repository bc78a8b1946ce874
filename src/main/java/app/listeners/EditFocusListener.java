/*
 * Calls saveAlbum(null) each time the attached field loses focus; gaining focus does nothing.
 */
package app.listeners;

import android.view.View;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

/** Leaving the title (kind 0) or description (kind 1) field saves it if it changed. */
public final class EditFocusListener implements View.OnFocusChangeListener {
    public final MyAlbumEditFragment fragment;
    public final int kind;

    public EditFocusListener(MyAlbumEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // The same save runs for either field.
            fragment.saveAlbum(null);
        }
    }
}
