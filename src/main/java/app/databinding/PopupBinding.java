/*
 * Finds a popup's cancel and OK buttons once, at construction, under the given root; a missing id
 * leaves that field null.
 */
package app.databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class PopupBinding extends androidx.databinding.ViewDataBinding {
    public final View cancelButton;
    public final View okButton;

    public PopupBinding(View root) {
        super(root);
        cancelButton = root.findViewById(R.id.cancel_button);
        okButton = root.findViewById(R.id.ok_button);
    }
}
