/*
 * Finds the terms and privacy check boxes of an item by id, typed CheckBox so their checked state
 * can be read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import io.zenderen.zenderen.R;

public class ItemBinding extends androidx.databinding.ViewDataBinding {
    public final CheckBox privacyCheck;
    public final CheckBox termsCheck;

    public ItemBinding(View root) {
        super(root);
        privacyCheck = root.findViewById(R.id.privacy_check);
        termsCheck = root.findViewById(R.id.terms_check);
    }
}
