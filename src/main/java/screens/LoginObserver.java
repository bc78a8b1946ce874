/*
 * Serves as the observer for one email login attempt and for the device removal that may follow
 * it. onSuccess sorts the answer into device limit, failure or success. On the device limit it
 * opens a dialog with itself as the click listener. A pick there sends the removal request with
 * itself as the Retrofit callback, and a successful removal runs the login again through
 * LoginFragment.login.
 */
package screens;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import api.ApiResponse;
import api.ZenderenApi;
import app.cardentry.ReleaseNotYetDialog;
import com.google.gson.Gson;
import app.preferences.PreferenceStore;
import config.AppConstants;
import config.AppPreferences;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.LoginFragment;
import logging.AppLogger;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The email login's answer: a success stores the login (email, member "no" and token "private" of
 * the data or of its "info") and closes the intro with RESULT_OK; a failure shows the server's
 * message under the password; too many devices bring up the device dialog.
 */
public final class LoginObserver extends DisposableSingleObserver implements DialogInterface.OnClickListener, Callback<ApiResponse> {
    public final LoginFragment fragment;
    public final int kind;

    public LoginObserver(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // Loading is turned off before any branch, so the early returns below never leave the
        // spinner running.
        fragment.setLoading(false);
        ApiResponse response = (ApiResponse) result;
        // The device limit code is checked before isSuccess, so "04" opens the device dialog
        // instead of showing a plain error message.
        if ("04".equals(response.getCode())) {
            showDevices(response);
            return;
        }
        if (!AppUtils.isSuccess(response)) {
            fragment.binding.passwordErrorText.setText(response.getMessage());
            fragment.binding.passwordErrorText.setVisibility(View.VISIBLE);
            return;
        }
        try {
            // getData() is serialised back to JSON text so that JSONObject can read it, whatever
            // object type Gson produced for it.
            JSONObject data = new JSONObject(new Gson().toJson(response.getData()));
            // The fields may arrive either at the top level or nested under "info"; both shapes
            // end up in data.
            if (data.has("info")) {
                data = data.getJSONObject("info");
            }
            AppPreferences.getInstance();
            // A missing "no" or "private" throws JSONException, so the catch below logs it and
            // returns with the intro still open.
            AppPreferences.saveLogin(fragment.loginRequest.email, data.getInt("no"), data.getString("private"));
            // As AuthViewModel.loginWithEmail: an email login counts as verified (the album list needs it).
            PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        } catch (JSONException e) {
            AppLogger.log(e.getMessage());
            return;
        }
        // setResult comes before finish, so the screen that started the intro receives RESULT_OK.
        fragment.activity.setResult(Activity.RESULT_OK);
        fragment.activity.finish();
    }

    /** Too many devices: the device dialog lists them; with "delete" the member may remove one. */
    void showDevices(ApiResponse response) {
        try {
            JSONObject data = new JSONObject(new Gson().toJson(response.getData()));
            // The tag ends in "Y" only when "delete" is true; onClick checks that suffix before it
            // removes anything.
            String tag = "REGISTERED_DEVICE_LIST_RADIO_".concat(data.getBoolean("delete") ? "Y" : "N");
            ReleaseNotYetDialog dialog = new ReleaseNotYetDialog(fragment.activity, tag, data.getString("nickname"), data.getJSONArray("list"), this);
            // A non-cancelable dialog ignores Back and outside taps, so it can only be left
            // through its own buttons.
            dialog.setCancelable(false);
            dialog.show();
        } catch (JSONException e) {
            AppLogger.log(e.getMessage());
        }
    }

    /** The device picked in the dialog (0 for none) is removed with the typed email and password. */
    @Override
    public void onClick(DialogInterface dialog, int deviceNo) {
        // A deviceNo of 0, or a tag ending in "N", sends nothing. Otherwise the request carries
        // the email and password stored on loginRequest, and enqueue(this) routes the answer to
        // onResponse or onFailure below.
        if (deviceNo == 0 || !((ReleaseNotYetDialog) dialog).tag.endsWith("Y")) return;
        ((ZenderenApi) fragment.memberViewModel.repository.api).deleteMemberDeviceByPassword(AppConstants.appType, AppConstants.platform,
                AppConstants.appVersion, AppConstants.language, AppConstants.carrier, AppConstants.mcc, "", deviceNo,
                fragment.loginRequest.email, fragment.loginRequest.password).enqueue(this);
    }

    /** Once the device is removed the login goes on. */
    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> answer) {
        // A null body counts as a failure, just like a body that isSuccess rejects.
        if (answer.body() != null && AppUtils.isSuccess(answer.body())) {
            LoginFragment.login(fragment);
        } else {
            // With no body the toast shows the HTTP status, e.g. "500"; otherwise it shows the
            // server's message.
            AppUtils.showToast(fragment.activity, answer.body() == null ? String.valueOf(answer.code()) : answer.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable e) {
        // String.valueOf turns a null message into the text "null" rather than throwing.
        AppUtils.showToast(fragment.activity, String.valueOf(e.getMessage()));
    }

    @Override
    public void onError(Throwable e) {
        // A failed request also clears loading, mirroring onSuccess, so the screen can be used
        // again.
        fragment.setLoading(false);
        AppLogger.log(String.valueOf(e.getMessage()));
        AppUtils.showToast(fragment.activity, String.valueOf(e.getMessage()));
    }
}
