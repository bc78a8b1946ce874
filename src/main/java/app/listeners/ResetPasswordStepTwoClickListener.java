/*
 * Both network paths subscribe on the IO scheduler and deliver on the Android main thread. Each
 * stores its observer in the fragment's `observer` field. Resending reuses `fragment.email` rather
 * than any field on this screen. Verifying sends the entered code with that same email to
 * `checkPasswordKey`.
 */
package app.listeners;

import android.view.View;

import api.ApiService;
import app.observers.ApiResponseObserver;
import app.observers.ResponseObserver;
import config.AppConstants;
import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.Objects;

import utils.AppUtils;

/**
 * Click handler for the second password reset step. Type 0 goes back, 1 (the resend button) resends
 * the code, 2 clears the code, and any other type verifies the entered code.
 */
public final class ResetPasswordStepTwoClickListener implements View.OnClickListener {

    // Selects which click action is handled
    public final int type;
	public final ResetPasswordFragment02 fragment;

    
    public ResetPasswordStepTwoClickListener(ResetPasswordFragment02 fragment, int type) {
        this.type = type;
		this.fragment = fragment;
    }

	
	@Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.fragment.activity.onBackPressed();
                return;
            case 2:
                // The code field is cleared through the same `AppUtils.clearInput` helper the
                // serial screen uses, with this screen's clear button.
                AppUtils.clearInput(this.fragment.binding.editCode, this.fragment.binding.buttonClear);
                return;
            case 1:
                ResetPasswordFragment02 fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "비밀번호_재설정_02", "인증번호_다시_받기");
                // The fixed values match the first step's request, but the email comes from
                // `fragment.email` instead of an input field.
                Single single = ((ApiService) fragment.memberViewModel.repository.apiService).findPassword("FANDING", "a", "1.3.9", AppConstants.deviceModel, AppConstants.osVersion, AppConstants.deviceId, com.google.gson.internal.sql.AppHelper.networkType(), fragment.email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // ResponseObserver type 22 gets only the fragment, while the verify path hands its
                // observer the code as well.
                ResponseObserver observer = new ResponseObserver(22, fragment);
                single.subscribe(observer);
                fragment.observer = observer;
                return;
            default:
                ResetPasswordFragment02 fragment3 = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment3.activity, "비밀번호_재설정_02", "확인");
                // The code is trimmed and upper-cased with Locale.ROOT, so " ab12cd " becomes
                // "AB12CD" regardless of the device language's case rules.
                String codeText = Objects.requireNonNull(fragment3.binding.editCode.getText()).toString().trim().toUpperCase(Locale.ROOT);
                Single single2 = ((ApiService) fragment3.memberViewModel.repository.apiService).checkPasswordKey(codeText, fragment3.email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // ApiResponseObserver type 4 receives the normalized code that was sent, not the
                // raw field text.
                ApiResponseObserver observer2 = new ApiResponseObserver(4, fragment3, codeText);
                single2.subscribe(observer2);
                // The verify observer replaces whatever observer the fragment held, including one
                // from a resend.
                fragment3.observer = observer2;
                return;
        }
    }
}
