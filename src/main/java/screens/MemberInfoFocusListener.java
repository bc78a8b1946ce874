/*
 * Validates one profile field each time it loses focus, using the rule picked by kind, and writes
 * any message onto the field itself with setError. The password kinds also copy their text into
 * memberInfo, so the fragment's save-button check sees what was typed.
 */
package screens;

import android.view.View;
import android.widget.EditText;
import app.util.ViewUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MemberInfoFragment;

/**
 * Checks a profile field when it loses focus: 0 the nickname is required, 1 and 4 the new password
 * follows the rule, 2 and 5 the confirmation matches it, 3 the current password is given when a new
 * one is. The field shows the message, and the save button is refreshed.
 */
public final class MemberInfoFocusListener implements View.OnFocusChangeListener {
    public final MemberInfoFragment fragment;
    public final int kind;

    public MemberInfoFocusListener(MemberInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Nothing runs while the field gains focus, or before both binding and memberInfo exist.
        if (hasFocus || fragment.binding == null || fragment.memberInfo == null) return;
        EditText input = (EditText) v;
        String text = input.getText().toString();
        // passwordInput is read for every kind because the confirmation and default rules compare
        // against it.
        String password = fragment.binding.passwordInput.getText().toString();
        // 0 stands for no error; setError(null) then clears a message left by an earlier check.
        int error = 0;
        switch (kind) {
            case 0:
                if (text.trim().isEmpty()) error = R.string.input_required;
                break;
            case 1:
            case 4:
                // The text is stored even when it breaks the rule; an empty field is not flagged
                // here.
                fragment.memberInfo.password = text;
                if (!text.isEmpty() && !ViewUtils.isValidPassword(text)) error = R.string.password_rule_error;
                break;
            case 2:
            case 5:
                fragment.memberInfo.passwordConfirm = text;
                // Typing "abc1" here while passwordInput holds "abc2" sets password_mismatch; an
                // empty confirmation is not flagged.
                if (!text.isEmpty() && !text.equals(password)) error = R.string.password_mismatch;
                break;
            default:
                // Kind 3, and any other unlisted kind, requires this field only when passwordInput
                // is not empty.
                if (text.isEmpty() && !password.isEmpty()) error = R.string.input_required;
        }
        input.setError(error == 0 ? null : fragment.getString(error));
        fragment.updateSaveButton();
    }
}
