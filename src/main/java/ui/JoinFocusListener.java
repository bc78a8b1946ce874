/*
 * Validates one join field at the moment it loses focus, with kind picking the rule. The kinds
 * come in pairs that share a rule. Each rule stores its message, or null, in a fragment field and
 * sets it on the input. The submit button is refreshed afterwards.
 */
package ui;

import android.view.View;
import android.widget.EditText;
import app.util.ViewUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.JoinFragment01;

/**
 * Checks a join field when it loses focus: 0 and 4 the password rule, 1 and 5 the confirmation,
 * 2 and 6 the nickname on the server, 3 the name is given. The message is kept on the fragment and
 * shown on the field.
 */
public final class JoinFocusListener implements View.OnFocusChangeListener {
    public final JoinFragment01 fragment;
    public final int kind;

    public JoinFocusListener(JoinFragment01 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus, or a destroyed view, does nothing; v must be an EditText.
        if (hasFocus || fragment.binding == null) return;
        EditText input = (EditText) v;
        String text = input.getText().toString();
        switch (kind) {
            case 0:
            case 4:
                // An empty field is never flagged: "" gives null, while a non-empty text failing
                // isValidPassword gives the rule message.
                fragment.passwordError = !text.isEmpty() && !ViewUtils.isValidPassword(text) ? fragment.getString(R.string.password_rule_error) : null;
                input.setError(fragment.passwordError);
                break;
            case 1:
            case 5:
                // The confirmation is compared with the password field's current text, untrimmed;
                // an empty confirmation gives no error.
                fragment.passwordConfirmError = !text.isEmpty() && !text.equals(fragment.binding.editPassword.getText().toString())
                        ? fragment.getString(R.string.password_mismatch) : null;
                input.setError(fragment.passwordConfirmError);
                break;
            case 2:
            case 6:
                fragment.checkNicknameDuplicate(v);
                break;
            default:
                // Kind 3 and any unlisted kind: a name made only of spaces counts as missing.
                fragment.nameError = text.trim().isEmpty() ? fragment.getString(R.string.input_required) : null;
                input.setError(fragment.nameError);
        }
        fragment.updateSubmitButton();
    }
}
