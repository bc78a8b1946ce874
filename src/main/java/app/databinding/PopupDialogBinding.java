/*
 * Finds a popup dialog's close and hide buttons once, when built over its root, so handlers can be
 * attached to the fields; a missing id leaves null.
 */
package app.databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class PopupDialogBinding extends androidx.databinding.ViewDataBinding {
    public final View closeButton;
    public final View hideButton;

    public PopupDialogBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.close_button);
        hideButton = root.findViewById(R.id.hide_button);
    }
}
