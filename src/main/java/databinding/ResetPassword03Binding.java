/*
 * Holds the views of a password step: two password inputs, each with clear and show buttons, error
 * and layout views for code and email, a nested header binding and a confirm button.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import bindings.HeaderBinding;
import io.zenderen.zenderen.R;

public class ResetPassword03Binding extends androidx.databinding.ViewDataBinding {
    /**
     * Each of the two inputs has its own clear button and its own show button, four distinct ids
     * in all.
     */
    public final View clearPasswordButton;
    public final View clearPasswordConfirmButton;
    public final View codeError;
    public final View codeLayout;
    public final View confirmButton;
    public final View emailError;
    public final View emailLayout;
    public final HeaderBinding header;
    public final EditText passwordConfirmInput;
    public final EditText passwordInput;
    public final View showPasswordButton;
    public final View showPasswordConfirmButton;
    public final View submitButton;

    public ResetPassword03Binding(View root) {
        super(root);
        clearPasswordButton = root.findViewById(R.id.clear_password_button);
        clearPasswordConfirmButton = root.findViewById(R.id.clear_password_confirm_button);
        // codeError and emailError are separate views, and each sits with its own layout view.
        codeError = root.findViewById(R.id.code_error);
        codeLayout = root.findViewById(R.id.code_layout);
        confirmButton = root.findViewById(R.id.confirm_button);
        emailError = root.findViewById(R.id.email_error);
        emailLayout = root.findViewById(R.id.email_layout);
        // Built from the header view through HeaderBinding.bind rather than stored as a plain
        // view.
        header = HeaderBinding.bind(root.findViewById(R.id.header));
        passwordConfirmInput = root.findViewById(R.id.password_confirm_input);
        passwordInput = root.findViewById(R.id.password_input);
        showPasswordButton = root.findViewById(R.id.show_password_button);
        showPasswordConfirmButton = root.findViewById(R.id.show_password_confirm_button);
        // Uses the same id as confirmButton, so submitButton is that very view.
        submitButton = root.findViewById(R.id.confirm_button);
    }
}
