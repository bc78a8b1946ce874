/*
 * Holds the views of an email entry step and a HeaderBinding for its title bar, with aliases that
 * let several names reach the same views.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import bindings.HeaderBinding;
import io.zenderen.zenderen.R;

public class ResetPasswordBinding extends androidx.databinding.ViewDataBinding {
    public final View buttonClear;
    public final EditText editEmail;
    public final EditText emailInput;
    public final EditText idInput;
    public final View nextButton;
    public final View root;
    public final View signUpButton;
    public final View submitButton;
    public final HeaderBinding titleBar;

    public ResetPasswordBinding(View root) {
        super(root);
        buttonClear = root.findViewById(R.id.button_clear);
        editEmail = root.findViewById(R.id.edit_email);
        // emailInput and idInput both resolve edit_email, so they are the same EditText as
        // editEmail.
        emailInput = root.findViewById(R.id.edit_email);
        idInput = root.findViewById(R.id.edit_email);
        nextButton = root.findViewById(R.id.next_button);
        this.root = root;
        signUpButton = root.findViewById(R.id.sign_up_button);
        // This is the same view as nextButton.
        submitButton = root.findViewById(R.id.next_button);
        // The title bar view is wrapped through HeaderBinding.bind instead of being stored as a
        // plain View.
        titleBar = HeaderBinding.bind(root.findViewById(R.id.title_bar));
    }
}
