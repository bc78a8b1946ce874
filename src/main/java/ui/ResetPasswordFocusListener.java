/*
 * Validates the new-password step when a field loses focus. show() then displays the field's
 * message or hides it.
 */
package ui;

import android.view.View;
import app.util.ViewUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;
import utils.AppUtils;

/**
 * Checks a field of the new password step when it loses focus: 0 the password against the rule,
 * 1 the confirmation against the password; a passing field hides its message.
 */
public final class ResetPasswordFocusListener implements View.OnFocusChangeListener {
    public final ResetPasswordFragment03 fragment;
    public final int kind;

    public ResetPasswordFocusListener(ResetPasswordFragment03 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both kinds read the password field, since the confirmation is compared against it.
        if (hasFocus || fragment.binding == null) return;
        String password = fragment.binding.passwordInput.getText().toString();
        if (kind == 0) {
            // The password's message goes to the views named emailLayout and emailError; an empty
            // password shows nothing.
            show(fragment.binding.emailLayout, fragment.binding.emailError,
                    password.isEmpty() || ViewUtils.isValidPassword(password) ? null : fragment.getString(R.string.password_rule_error));
        } else {
            String confirm = fragment.binding.passwordConfirmInput.getText().toString();
            // The confirmation's message goes to codeLayout and codeError; an empty confirmation
            // or an exact match hides it.
            show(fragment.binding.codeLayout, fragment.binding.codeError,
                    confirm.isEmpty() || confirm.equals(password) ? null : fragment.getString(R.string.password_mismatch));
        }
    }

    /**
     * A null message deactivates the layout and hides the error view; any other message is shown
     * through AppUtils.showHint.
     */
    private void show(View layout, View error, String message) {
        if (message != null) {
            AppUtils.showHint(fragment.activity, layout, error, message);
        } else {
            layout.setActivated(false);
            error.setVisibility(View.GONE);
        }
    }
}
