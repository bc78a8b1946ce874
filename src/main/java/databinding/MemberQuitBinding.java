/*
 * Binds the withdrawal screen: an agreement CheckBox with its text, a description, and cancel,
 * close and quit controls, looked up by id in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class MemberQuitBinding extends androidx.databinding.ViewDataBinding {
    public final CheckBox agreeCheckBox;
    public final TextView agreeText;
    public final View cancelButton;
    public final View closeButton;
    public final View confirmButton;
    public final View confirmView;
    public final TextView descriptionText;
    public final View quitButton;

    public MemberQuitBinding(View root) {
        super(root);
        agreeCheckBox = root.findViewById(R.id.agree_check_box);
        agreeText = root.findViewById(R.id.agree_text);
        cancelButton = root.findViewById(R.id.cancel_button);
        closeButton = root.findViewById(R.id.close_button);
        // confirmButton is the same quit_button view as quitButton, and confirmView is the same
        // agree_check_box view as agreeCheckBox, so each pair is one view under two names.
        confirmButton = root.findViewById(R.id.quit_button);
        confirmView = root.findViewById(R.id.agree_check_box);
        descriptionText = root.findViewById(R.id.description_text);
        quitButton = root.findViewById(R.id.quit_button);
    }
}
