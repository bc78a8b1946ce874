/*
 * Handles the answer to a profile save. An expired token is checked first and ends the handling.
 * Every other answer shows its message, and only a success goes further: it either resets the
 * screen after logout or adopts the saved values as the new originals.
 */
package screens;

import api.ApiResponse;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import logging.AppLogger;
import utils.AppUtils;

/**
 * The profile save: on success the saved values become the originals and the server's message is
 * shown; a password change signs the member out, so the new password is used from the next login.
 * An expired token asks for a new login; any other failure shows the message.
 */
public final class ProfileUpdateObserver extends DisposableSingleObserver {
    public final MemberInfoFragment fragment;
    public final boolean hasPasswordChanges;
    public final int kind;

    public ProfileUpdateObserver(MemberInfoFragment fragment, boolean hasPasswordChanges, int kind) {
        this.fragment = fragment;
        this.hasPasswordChanges = hasPasswordChanges;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        // Checked before any toast, so an expired token shows only the login prompt.
        if (AppUtils.isTokenExpired(response)) {
            AppUtils.showLoginExpired(fragment.activity);
            return;
        }
        // The message is shown for failures as well as successes; a failure stops after it.
        AppUtils.showToast(fragment.activity, response.getMessage());
        if (!AppUtils.isSuccess(response)) return;
        // After a password change the originals are left as they were, since resetAfterLogout
        // takes over the screen.
        if (hasPasswordChanges) {
            MemberInfoFragment.resetAfterLogout(fragment);
            return;
        }
        // Later edits are compared against these saved values, and changed is cleared, so the save
        // button is refreshed from a clean state.
        fragment.originalEmail = fragment.memberInfo.email;
        fragment.originalNickname = fragment.memberInfo.nickname;
        fragment.originalBirth = fragment.memberInfo.birth;
        fragment.changed = false;
        fragment.updateSaveButton();
    }

    @Override
    public void onError(Throwable e) {
        // A transport error changes none of the fields or originals; the member can simply save
        // again.
        AppLogger.log(String.valueOf(e.getMessage()));
        AppUtils.showToast(fragment.activity, String.valueOf(e.getMessage()));
    }
}
