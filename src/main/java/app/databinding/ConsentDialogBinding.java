/*
 * Looks up the consent dialog's views by id at construction: one check box, one detail button and
 * one label each for terms and for privacy, plus the shared close and confirm buttons. The check
 * boxes are typed CheckBox so their checked state can be read directly; missing ids leave fields
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class ConsentDialogBinding extends androidx.databinding.ViewDataBinding {
    public final View closeButton;
    public final View confirmButton;
    public final CheckBox privacyCheckBox;
    public final View privacyDetailButton;
    public final TextView privacyLabel;
    public final CheckBox termsCheckBox;
    public final View termsDetailButton;
    public final TextView termsLabel;

    public ConsentDialogBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.close_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        privacyCheckBox = root.findViewById(R.id.privacy_check_box);
        privacyDetailButton = root.findViewById(R.id.privacy_detail_button);
        privacyLabel = root.findViewById(R.id.privacy_label);
        termsCheckBox = root.findViewById(R.id.terms_check_box);
        termsDetailButton = root.findViewById(R.id.terms_detail_button);
        termsLabel = root.findViewById(R.id.terms_label);
    }
}
