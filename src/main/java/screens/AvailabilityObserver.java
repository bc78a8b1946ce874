/*
 * Handles the single result of the new-email duplicate check for MemberInfoFragment. A success
 * response writes the checked value into the fragment's member info, refreshes the summary with
 * the current nickname and updates the save button. An expired token shows the login-expired
 * prompt instead, and any other response or an error shows a toast.
 */
package screens;

import api.ApiResponse;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import logging.AppLogger;
import utils.AppUtils;

/**
 * The duplicate check of a new email: when it is free it becomes the member's email and the summary
 * shows it; otherwise the server's message is shown.
 */
public final class AvailabilityObserver extends DisposableSingleObserver {
    public final MemberInfoFragment fragment;
    public final String value;
    public final int kind;

    public AvailabilityObserver(MemberInfoFragment fragment, String value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        // Token expiry is checked before success, so an expired-token response never changes the
        // email.
        if (AppUtils.isTokenExpired(response)) {
            AppUtils.showLoginExpired(fragment.activity);
        } else if (AppUtils.isSuccess(response)) {
            fragment.memberInfo.email = value;
            fragment.showSummary(fragment.memberInfo.nickname, value);
            fragment.updateSaveButton();
        } else {
            AppUtils.showToast(fragment.activity, response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.log(String.valueOf(e.getMessage()));
        // String.valueOf turns a null message into the text "null" instead of throwing, both in
        // the log and in the toast.
        AppUtils.showToast(fragment.activity, String.valueOf(e.getMessage()));
    }
}
