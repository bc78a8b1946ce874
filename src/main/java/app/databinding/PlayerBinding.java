/*
 * Finds the player screen's content view once, at construction, in the given root; the field is
 * null when that id is absent.
 */
package app.databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class PlayerBinding extends androidx.databinding.ViewDataBinding {
    public final View contentView;

    public PlayerBinding(View root) {
        super(root);
        contentView = root.findViewById(R.id.content_view);
    }
}
