/*
 * Handles a device removal request made during login. Success closes the dialog and hands
 * MainActivity a login result of "00" with the member number from parent.extra and the email. A
 * failed body shows its message as a toast, and a network failure shows the exception message.
 */
package handlers;

import android.content.DialogInterface;

import com.google.gson.internal.sql.AppHelper;

import api.ApiResponse;
import app.observers.LoginResultObserver;
import io.zenderen.zenderen.activity.MainActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** After a device was removed the dialog closes and the login check runs again. */
public final class DeviceDeleteObserver implements Callback<ApiResponse> {
    public final LoginResultObserver parent;
    public final DialogInterface dialog;
    public final String email;
    public final String password;

    public DeviceDeleteObserver(LoginResultObserver parent, DialogInterface dialog, String email, String password) {
        this.parent = parent;
        this.dialog = dialog;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // parent.owner must be the MainActivity, or this cast fails.
        MainActivity activity = (MainActivity) parent.owner;
        ApiResponse body = response.body();
        if (body != null && AppUtils.isSuccess(body)) {
            dialog.dismiss();
            // parent.extra is the member number the first check was made with.
            activity.handleLoginResult("00", (String) parent.extra, email);
        } else if (body != null) {
            AppHelper.showToast(activity, body.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        AppHelper.showToast((MainActivity) parent.owner, t.getMessage());
    }
}
