/*
 * Handles the new-password step's buttons by kind. Submit copies both inputs into the fragment's
 * password fields. It sends them with the fragment's authCode and email on an IO thread and
 * delivers the answer on the main thread to a LoginResultObserver. That observer is also kept in
 * the fragment's disposables.
 */
package ui;

import android.view.View;
import api.ZenderenApi;
import app.observers.LoginResultObserver;
import app.util.InputUtils;
import config.AppConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;

/**
 * The new password step: 0 back, 1 and 2 show the password or its confirmation, 3 and 4 clear
 * them, 5 sends the new password with the email and the key of the code check.
 */
public final class ResetPasswordStep03ClickListener implements View.OnClickListener {
    public final ResetPasswordFragment03 fragment;
    public final int kind;

    public ResetPasswordStep03ClickListener(ResetPasswordFragment03 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ResetPasswordFragment03 f = fragment;
        switch (kind) {
            case 0:
                f.activity.onBackPressed();
                return;
            case 1:
                // Kinds 1 to 4 each pair one input with its own button, so a toggle or clear never
                // touches the other field.
                InputUtils.toggleInput(f.binding.passwordInput, f.binding.showPasswordButton);
                return;
            case 2:
                InputUtils.toggleInput(f.binding.passwordConfirmInput, f.binding.showPasswordConfirmButton);
                return;
            case 3:
                InputUtils.clearInput(f.binding.passwordInput, f.binding.clearPasswordButton);
                return;
            case 4:
                InputUtils.clearInput(f.binding.passwordConfirmInput, f.binding.clearPasswordConfirmButton);
                return;
            default:
                // The click is logged with a screen name and a button label before anything is
                // read.
                com.google.gson.internal.sql.AppHelper.logButtonClick(f.activity, "비밀번호_재설정_03", "확인");
                // The texts are stored untrimmed, before the request is built, so the request and
                // the observer see the same values.
                f.password = f.binding.passwordInput.getText().toString();
                f.passwordConfirm = f.binding.passwordConfirmInput.getText().toString();
                // After the app constants come an empty string, then authCode, password,
                // confirmation and email, in that order.
                Single single = ((ZenderenApi) f.memberViewModel.repository.api).resetPassword(AppConstants.appType,
                        AppConstants.platform, AppConstants.appVersion, AppConstants.appLanguage, AppConstants.carrier,
                        AppConstants.mcc, "", f.authCode, f.password, f.passwordConfirm, f.email)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The observer compares the password with its confirmation before moving on.
                LoginResultObserver observer = new LoginResultObserver(f, f.password, f.passwordConfirm, 2);
                single.subscribe(observer);
                // The observer is the disposable itself, so adding it lets it be disposed with the
                // fragment's other subscriptions.
                f.disposables.add(observer);
        }
    }
}
