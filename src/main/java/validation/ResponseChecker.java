/*
 * Wraps AppUtils for request results. hasError and isValid answer different questions, so a
 * response that has data can still fail isValid, and isValid needs a non-null response.
 */
package validation;

import android.app.Activity;

import api.ApiResponse;
import utils.AppUtils;

public final class ResponseChecker {
    /** No answer, or one without data. */
    public static boolean hasError(ApiResponse response) {
        return response == null || response.getData() == null;
    }

    /** The server accepted the request (the album can be registered). */
    public static boolean isValid(ApiResponse response) {
        return AppUtils.isSuccess(response);
    }

    public static void showError(Activity activity) {
        AppUtils.showNetworkError(activity);
    }
}
