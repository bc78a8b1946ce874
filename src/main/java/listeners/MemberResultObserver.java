/*
 * Reports the server's answer to a code registration on the member screen. An expired login shows
 * the expired-login notice, any other answer shows its message, and a failed request shows the
 * network error.
 */
package listeners;

import api.ApiResponse;
import com.google.gson.internal.sql.AppHelper;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import utils.AppUtils;

/** The result of registering a code on the member screen (1 an album code, 2 a typed code): the server's message shows. */
public final class MemberResultObserver extends DisposableSingleObserver<ApiResponse> {
    public final MemberInfoFragment fragment;
    public final String code;
    public final int type;

    public MemberResultObserver(MemberInfoFragment fragment, String code, int type) {
        this.fragment = fragment;
        this.code = code;
        this.type = type;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Checked first so an expired session is not shown as an ordinary message.
        if (AppUtils.isTokenExpired(response)) {
            AppUtils.showLoginExpired(fragment.activity);
            return;
        }
        AppHelper.showToast(fragment.activity, response.message);
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showNetworkError(fragment.activity);
    }
}
