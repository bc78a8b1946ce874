/*
 * Finds the row's single action button by id when constructed; the field is null if the id is
 * absent.
 */
package app.databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class PlayRowBinding extends androidx.databinding.ViewDataBinding {
    public final View actionButton;

    public PlayRowBinding(View root) {
        super(root);
        actionButton = root.findViewById(R.id.action_button);
    }
}
