/*
 * The "next" path logs the click and reads the trimmed email. It then calls `findPassword` on the
 * IO scheduler, with the result observed on the Android main thread. The result goes to an
 * ApiResponseObserver of type 3 that holds the fragment and the email. The fragment keeps that
 * observer in its `observer` field.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import api.ApiService;
import app.observers.ApiResponseObserver;
import config.AppConstants;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import utils.AppUtils;

/**
 * Click handler for the first password reset step. Type 0 goes back, 2 (sign up) opens the join
 * form, and any other type (1, next) requests an auth code.
 */
public final class ResetPasswordClickListener implements View.OnClickListener {

    // Selects which click action is handled
    public final int type;
	public final ResetPasswordFragment01 fragment;

    
    public ResetPasswordClickListener(ResetPasswordFragment01 fragment, int type) {
        this.type = type;
		this.fragment = fragment;
    }

	
	@Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.fragment.activity.onBackPressed();
                return;
            case 2: {
                // The sign-up button opens the join form with the typed email.
                Bundle args = new Bundle();
                // Unlike the next path, this read has no null check on the field text; the email
                // is trimmed before being passed on.
                args.putString("email", this.fragment.binding.editEmail.getText().toString().trim());
                // `ldh_user_no` is put explicitly as null, so the key exists in the bundle with no
                // value.
                args.putString("ldh_user_no", null);
                IntroActivity.navigator.navigate(R.id.joinFragment01, args, null);
                return;
            }
            default:
                ResetPasswordFragment01 fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "비밀번호_재설정_01", "인증번호_받기");
                String emailText = Objects.requireNonNull(fragment.binding.editEmail.getText()).toString().trim();
                // The request carries the fixed values "FANDING", "a" and "1.3.9", then the device
                // model, OS version, device id, current network type and finally the typed email.
                Single single = ((ApiService) fragment.memberViewModel.repository.apiService).findPassword("FANDING", "a", "1.3.9", AppConstants.deviceModel, AppConstants.osVersion, AppConstants.deviceId, com.google.gson.internal.sql.AppHelper.networkType(), emailText)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // The email is handed to the observer so the response handler has the same address
                // that was sent.
                ApiResponseObserver observer = new ApiResponseObserver(3, fragment, emailText);
                single.subscribe(observer);
                // Each click stores its new observer here, replacing the reference from any
                // earlier click.
                fragment.observer = observer;
                return;
        }
    }
}
