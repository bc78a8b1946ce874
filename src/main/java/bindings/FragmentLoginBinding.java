/*
 * Caches the login form's views from one root: email and password inputs with their error texts,
 * and clear and show-password buttons. It also holds buttons for back, submit, join, password
 * recovery and SNS login, plus a loading view. FragmentLoginBindingImpl builds on it to bind the
 * inputs two-way.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class FragmentLoginBinding extends androidx.databinding.ViewDataBinding {
    public final View backButton;
    public final View clearEmailButton;
    public final TextView emailErrorText;
    public final EditText emailInput;
    public final View findPasswordButton;
    public final View joinButton;
    public final View loadingView;
    public final TextView loginButton;
    public final TextView passwordErrorText;
    public final EditText passwordInput;
    public final View showPasswordButton;
    public final View snsLoginButton;
    public final TextView submitButton;

    public FragmentLoginBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        clearEmailButton = root.findViewById(R.id.clear_email_button);
        emailErrorText = root.findViewById(R.id.email_error_text);
        emailInput = root.findViewById(R.id.email_input);
        findPasswordButton = root.findViewById(R.id.find_password_button);
        joinButton = root.findViewById(R.id.join_button);
        loadingView = root.findViewById(R.id.loading_view);
        loginButton = root.findViewById(R.id.login_button);
        passwordErrorText = root.findViewById(R.id.password_error_text);
        passwordInput = root.findViewById(R.id.password_input);
        showPasswordButton = root.findViewById(R.id.show_password_button);
        snsLoginButton = root.findViewById(R.id.sns_login_button);
        // This uses the same id as loginButton, so loginButton and submitButton are one view. A
        // listener or text set through either one changes the other.
        submitButton = root.findViewById(R.id.login_button);
    }
}
