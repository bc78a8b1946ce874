/*
 * Routes each click on the email login screen to one action, chosen by the kind fixed at
 * construction, so one listener class serves every button. The reset and join actions read the
 * email field and pass it in a Bundle to IntroActivity's shared navigator. The last branch logs
 * the click and then starts the login on the fragment, which reads the typed fields itself.
 */
package screens;

import android.os.Bundle;
import android.view.View;
import app.cardentry.WebDialogFragment;
import app.util.InputUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LoginFragment;

/**
 * The email login screen's buttons: 0 back, 1 clear the email, 2 show the password, 3 find the
 * password, 4 join with the typed email, 5 the other (SNS) ways in, the web login sheet, 6 log in.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;
    public final int kind;

    public LoginClickListener(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kinds are not range-checked, so any value other than 0 to 5, not just 6, reaches the
        // default branch and logs in.
        switch (kind) {
            case 0:
                fragment.activity.onBackPressed();
                return;
            case 5:
                new WebDialogFragment().show(fragment.r(), "web_login");
                return;
            case 1:
                InputUtils.clearInput(fragment.binding.emailInput, fragment.binding.clearEmailButton);
                return;
            case 2:
                InputUtils.toggleInput(fragment.binding.passwordInput, fragment.binding.showPasswordButton);
                return;
            case 3: {
                Bundle args = new Bundle();
                args.putString("email", fragment.binding.emailInput.getText().toString().trim());
                IntroActivity.navigator.navigate(R.id.action_login_to_reset01, args, null);
                return;
            }
            case 4: {
                Bundle args = new Bundle();
                args.putString("email", fragment.binding.emailInput.getText().toString().trim());
                // The key is put with a null value, so the join screen finds ldh_user_no present
                // but holding null.
                args.putString("ldh_user_no", null);
                IntroActivity.navigator.navigate(R.id.action_login_to_join01, args, null);
                return;
            }
            default:
                // The click is logged before the login starts, so it is recorded whatever the
                // login's outcome.
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "로그인", "로그인");
                LoginFragment.login(fragment);
        }
    }
}
