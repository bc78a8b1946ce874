/*
 * Finds an album row's action button and title text by id once; the title is a TextView and the
 * button a plain View.
 */
package app.databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class MyAlbumRowBinding extends androidx.databinding.ViewDataBinding {
    public final View actionButton;
    public final android.widget.TextView titleText;

    public MyAlbumRowBinding(View root) {
        super(root);
        actionButton = root.findViewById(R.id.action_button);
        titleText = root.findViewById(R.id.title_text);
    }
}
