/*
 * Ends the upload started on the upload screen, hiding the loading overlay on every outcome. A
 * successful answer closes the screen with RESULT_OK, an expired login shows its notice, and any
 * other answer shows the server's message; a transport failure shows the network error.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import api.ApiResponse;
import helpers.ToastUtils;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import utils.AppUtils;

/** The upload's answer (kind 2): on success the screen closes with RESULT_OK, else the message shows. */
public final class UploadResultConsumer extends DisposableSingleObserver<ApiResponse> {
    public final int kind;
    public final ArchiveUploadActivity activity;

    public UploadResultConsumer(int kind, ArchiveUploadActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.binding.loadingLayout.setVisibility(View.GONE);
        // Success is tested before expiry, so only a failed answer can be treated as an expired
        // login.
        if (AppUtils.isSuccess(response)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (AppUtils.isTokenExpired(response)) {
            AppUtils.showLoginExpired(activity);
        } else {
            ToastUtils.show(activity, response.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.binding.loadingLayout.setVisibility(View.GONE);
        AppUtils.showNetworkError(activity);
    }
}
