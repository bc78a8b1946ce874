/*
 * Looks up the agreement dialog's nine views by id once, in the constructor, so code reaches them
 * through final fields rather than searching the view tree again; an id absent from the layout
 * leaves its field null.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class AgreementDialogBinding extends androidx.databinding.ViewDataBinding {
    public final CheckBox agreeCheckBox;
    public final View agreeLayout;
    public final View agreeRow;
    public final View closeButton;
    /**
     * confirmButton is typed as a TextView, so it offers text setters as well as clicks;
     * closeButton and the rows are plain Views.
     */
    public final TextView confirmButton;
    public final TextView contentText;
    public final TextView privacyText;
    public final TextView termsText;
    public final TextView titleText;

    public AgreementDialogBinding(View root) {
        super(root);
        agreeCheckBox = root.findViewById(R.id.agree_check_box);
        agreeLayout = root.findViewById(R.id.agree_layout);
        agreeRow = root.findViewById(R.id.agree_row);
        closeButton = root.findViewById(R.id.close_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        contentText = root.findViewById(R.id.content_text);
        privacyText = root.findViewById(R.id.privacy_text);
        termsText = root.findViewById(R.id.terms_text);
        titleText = root.findViewById(R.id.title_text);
    }
}
