package app.listeners;

import android.view.View;

import api.ApiService;
import app.observers.ApiResponseObserver;
import config.AppConstants;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import utils.AppUtils;

/**
 * Click handler for the first password reset step. Type 0 goes back, 1 clears the email field, and
 * any other type requests an auth code.
 */
public final class ResetPasswordClickListener implements View.OnClickListener {

    // Selects which click action is handled
    public final int type;
	public final ResetPasswordFragment01 fragment;

    
    public ResetPasswordClickListener(ResetPasswordFragment01 fragment, int i) {
        this.type = i;
		this.fragment = fragment;
    }

	
	@Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.fragment.activity.onBackPressed();
                return;
            case 1:
                AppUtils.clearInput(this.fragment.binding.editEmail, this.fragment.binding.buttonClear);
                return;
            default:
                ResetPasswordFragment01 fragment = this.fragment;
                com.google.gson.internal.sql.a_2.b0(fragment.activity, "비밀번호_재설정_01", "인증번호_받기");
                String emailText = Objects.requireNonNull(fragment.binding.editEmail.getText()).toString().trim();
                // The request runs on a background scheduler, and its result is delivered to the
                // observer on the main thread.
                Single single = ((ApiService) fragment.memberViewModel.repository.apiService).findPassword("FANDING", "a", "1.3.9", AppConstants.deviceModel, AppConstants.osVersion, AppConstants.deviceId, com.google.gson.internal.sql.a_2.I(), emailText)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                ApiResponseObserver observer = new ApiResponseObserver(3, fragment, emailText);
                single.subscribe(observer);
                // The observer is kept on the fragment after subscribing. It also receives the
                // entered email so the next step can use it.
                fragment.observer = observer;
                return;
        }
    }
}
