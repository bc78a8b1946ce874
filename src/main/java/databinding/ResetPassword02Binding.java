/*
 * Holds the views of a code-entry step, including a nested HeaderBinding for the view under the
 * header id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import bindings.HeaderBinding;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

public class ResetPassword02Binding extends androidx.databinding.ViewDataBinding {
    public final View bodyLayout;
    public final View buttonClear;
    public final AppCompatEditText codeInput;
    public final MaterialButton confirmButton;
    public final AppCompatEditText editCode;
    public final HeaderBinding header;
    public final TextView messageText;
    public final MaterialButton nextButton;
    public final AppCompatEditText passwordInput;
    public final View resendButton;

    public ResetPassword02Binding(View root) {
        super(root);
        bodyLayout = root.findViewById(R.id.body_layout);
        buttonClear = root.findViewById(R.id.button_clear);
        codeInput = root.findViewById(R.id.code_input);
        confirmButton = root.findViewById(R.id.confirm_button);
        // editCode, and passwordInput below, resolve code_input just as codeInput does, so all
        // three fields are the same AppCompatEditText.
        editCode = root.findViewById(R.id.code_input);
        // The header view is found first and then handed to HeaderBinding.bind, which builds the
        // nested binding from it.
        header = HeaderBinding.bind(root.findViewById(R.id.header));
        messageText = root.findViewById(R.id.message_text);
        // This is the same view as confirmButton, a MaterialButton from confirm_button.
        nextButton = root.findViewById(R.id.confirm_button);
        passwordInput = root.findViewById(R.id.code_input);
        resendButton = root.findViewById(R.id.resend_button);
    }
}
