/*
 * Declares no view fields; it only passes the row's root upward.
 */
package app.databinding;

import android.view.View;

public class AlbumEditRowBinding extends androidx.databinding.ViewDataBinding {
    public AlbumEditRowBinding(View root) {
        super(root);
    }
}
