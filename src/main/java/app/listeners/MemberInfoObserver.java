/*
 * Receives MemberInfoMapper's string, where an empty string means the check passed.
 */
package app.listeners;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import utils.AppUtils;

/** Saves the member's changes once the check passed; else shows its message. */
public final class MemberInfoObserver extends DisposableSingleObserver<String> {
    public final MemberInfoFragment fragment;

    public MemberInfoObserver(MemberInfoFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        if (message.isEmpty())
            fragment.submitChanges(!fragment.memberInfo.password.isEmpty());
        else
            AppUtils.showToast(fragment.activity, message);
    }

    @Override
    public void onError(Throwable e) {
        // Any stream error shows the general network error, not the error's own message.
        AppUtils.showNetworkError(fragment.activity);
    }
}
