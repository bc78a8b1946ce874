/*
 * Binds an inquiry form with title, content and email EditTexts, a notice text, and back and
 * submit controls, each looked up by id once.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class InquiryOldBinding extends androidx.databinding.ViewDataBinding {
    public final View buttonBack;
    public final View buttonSubmit;
    public final EditText contentInput;
    public final EditText editContent;
    public final EditText editEmail;
    public final View submitButton;
    public final TextView textNotice;
    public final EditText titleInput;

    public InquiryOldBinding(View root) {
        super(root);
        buttonBack = root.findViewById(R.id.button_back);
        buttonSubmit = root.findViewById(R.id.button_submit);
        // contentInput and editContent both resolve edit_content, and submitButton and
        // buttonSubmit both resolve button_submit, so each pair is one view under two names.
        contentInput = root.findViewById(R.id.edit_content);
        editContent = root.findViewById(R.id.edit_content);
        editEmail = root.findViewById(R.id.edit_email);
        submitButton = root.findViewById(R.id.button_submit);
        textNotice = root.findViewById(R.id.text_notice);
        titleInput = root.findViewById(R.id.title_input);
    }
}
