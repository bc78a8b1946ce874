/*
 * One class serves as dialog callback, Retrofit callback and RxJava Function, with kind choosing
 * the behavior and payload cast to the object that kind needs. A payload of the wrong type for its
 * kind fails at the cast. Responses for kinds other than 3 and 4 all go to the member info reset,
 * and apply returns payload for every input.
 */
package app.callbacks;

import android.content.DialogInterface;

import api.ApiResponse;

import app.cardentry.LoginWebDialog;
import app.cardentry.LoginWebViewClient;
import app.observers.ResponseObserver;

import config.AppPreferences;

import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.CodeRegisterModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 2: the register screen's terms dialog; 3: the member fetched after the login dialog;
 * 4: the drawer's logout answer; 12: the member info screen's logout answer; 19: maps a saved download back to its entry. payload is what the kind
 * works on (a share request when the dialog's owner reads it).
 */
public final class LogoutObserver implements DialogCallback, Callback, Function {
    public final int kind;
    public final Object payload;

    public LogoutObserver(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        // Dismiss comes first for every kind, so kinds other than 2 only close the dialog.
        dialog.dismiss();
        if (kind == 2) {
            AlbumRegisterActivity activity = (AlbumRegisterActivity) payload;
            // The flag is set before requestRegister, so the register step runs with terms already
            // accepted.
            activity.termsAccepted = true;
            activity.requestRegister();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 3) {
            // The member signed in on the login dialog is handed to its host as a code to register.
            LoginWebDialog dialog = (LoginWebDialog) ((LoginWebViewClient) ((ResponseObserver) payload).target).host;
            ApiResponse body = (ApiResponse) response.body();
            // With no body, or no one listening, nothing is passed on and the dialog stays open.
            if (body == null || dialog.dismissListener == null) {
                return;
            }
            CodeRegisterModel model = new CodeRegisterModel();
            model.type = "PARTNER";
            // The data is read as a map, and its id value becomes the code through String.valueOf,
            // so a missing id gives the text null.
            model.code = String.valueOf(((java.util.Map) body.getData()).get("id"));
            dialog.dismissListener.onDismiss(model);
            dialog.b0();
        } else if (kind == 4) {
            // The drawer's logout: the device forgets the member and the drawer shows the logged-out entries.
            MainActivity activity = (MainActivity) payload;
            // Both stored records are cleared before the session reset and before the drawer is
            // rebuilt from activity.binding.
            AppPreferences.clearLogin();
            AppPreferences.clearMember();
            activity.appController.resetSession();
            activity.navigationHelper.setupNavigationDrawer(activity, activity.binding);
        } else {
            MemberInfoFragment.resetAfterLogout((MemberInfoFragment) payload);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures are only logged; String.valueOf turns a null message into text.
        android.util.Log.e("LogoutObserver", String.valueOf(t.getMessage()));
    }

    @Override
    public Object apply(Object saved) {
        // The saved value is ignored, so every element maps to the same payload.
        return payload;
    }
}
