package screens;

import android.app.Activity;
import android.view.View;
import api.ApiResponse;
import com.google.gson.Gson;
import app.preferences.PreferenceStore;
import config.AppPreferences;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.LoginFragment;
import logging.AppLogger;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * The email login's answer: a success stores the login (email, member "no" and token "private" of
 * the data or of its "info") and closes the intro with RESULT_OK; a failure shows the server's
 * message under the password.
 */
public final class LoginObserver extends DisposableSingleObserver {
    public final LoginFragment fragment;
    public final int kind;

    public LoginObserver(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.setLoading(false);
        ApiResponse response = (ApiResponse) result;
        if (!AppUtils.isSuccess(response)) {
            fragment.binding.passwordErrorText.setText(response.getMessage());
            fragment.binding.passwordErrorText.setVisibility(View.VISIBLE);
            return;
        }
        try {
            JSONObject data = new JSONObject(new Gson().toJson(response.getData()));
            if (data.has("info")) {
                data = data.getJSONObject("info");
            }
            AppPreferences.getInstance();
            AppPreferences.saveLogin(fragment.loginRequest.email, data.getInt("no"), data.getString("private"));
            // As AuthViewModel.loginWithEmail: an email login counts as verified (the album list needs it).
            PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        } catch (JSONException e) {
            AppLogger.log(e.getMessage());
            return;
        }
        fragment.activity.setResult(Activity.RESULT_OK);
        fragment.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        fragment.setLoading(false);
        AppLogger.log(String.valueOf(e.getMessage()));
        AppUtils.showToast(fragment.activity, String.valueOf(e.getMessage()));
    }
}
