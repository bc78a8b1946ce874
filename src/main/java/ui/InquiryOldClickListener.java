/*
 * Handles the two buttons of the mail inquiry form, chosen by kind. A send reads the email and
 * message text from the fragment's views and disables the submit button. It then sends the inquiry
 * on an IO thread and handles the answer on the main thread. The button is turned back on when the
 * request fails or is refused, and only while the view binding still exists.
 */
package ui;

import android.view.View;
import api.ApiResponse;
import api.ZenderenApi;
import config.AppConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import logging.AppLogger;
import utils.AppUtils;

/**
 * The mail inquiry form: 0 back; 1 sends the title and text (with the broken link, when one was given) for
 * an answer by mail, and on success shows the server's message and leaves.
 */
public final class InquiryOldClickListener implements View.OnClickListener {
    public final InquiryOldFragment fragment;
    public final int kind;

    public InquiryOldClickListener(InquiryOldFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 only goes back; every other kind sends.
        if (kind == 0) {
            fragment.activity.onBackPressed();
            return;
        }
        InquiryOldFragment f = fragment;
        String email = f.binding.editEmail.getText().toString().trim();
        // The title leads the text, since the mail inquiry has no field of its own for it.
        String text = f.binding.titleInput.getText().toString().trim() + "\n" + f.binding.editContent.getText().toString().trim();
        // The link goes on its own line only when there is one, e.g. title "A", text "B" and link
        // "L" give "A\nB\nL"; brokenLink must be non-null because isEmpty is called on it.
        if (!f.brokenLink.isEmpty()) text = text + "\n" + f.brokenLink;
        // Disabling the button first keeps a second tap from sending the same inquiry while one is
        // still waiting.
        AppUtils.setButtonEnabled(f.activity, f.binding.buttonSubmit, false);
        ((ZenderenApi) f.memberViewModel.repository.api).createInquiry(AppConstants.appType, AppConstants.platform,
                AppConstants.appVersion, AppConstants.appLanguage, AppConstants.carrier, AppConstants.mcc,
                com.google.gson.internal.sql.AppHelper.networkType(), "mail", email, text)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast(f.activity, response.getMessage());
                        // The server's message is shown either way. The binding is checked before
                        // re-enabling because the view may be gone by the time the answer arrives.
                        if (AppUtils.isSuccess(response)) f.activity.onBackPressed();
                        else if (f.binding != null) AppUtils.setButtonEnabled(f.activity, f.binding.buttonSubmit, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null error message into "null" instead of passing
                        // null to the log.
                        AppLogger.log(String.valueOf(e.getMessage()));
                        if (f.binding != null) AppUtils.setButtonEnabled(f.activity, f.binding.buttonSubmit, true);
                    }
                });
    }
}
