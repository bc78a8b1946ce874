/*
 * Handles the reply to an account lookup in one of two modes chosen by the constructor: kind 0 for
 * a MainActivity and kind 1 for an album edit fragment. In kind 0 a successful body is read as
 * JSON, and the "info" object decides between an email login, when the email is confirmed, and
 * launching IntroActivity with the member data as extras. In kind 1 a success marks the fragment
 * changed, copies the email and user number into its album and runs the optional task. A failure
 * shows the reply message as a toast. Errors in either mode are only logged.
 */
package app.observers;

import android.content.Intent;

import actions.SimpleAction;
import api.ApiResponse;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.ItemSummary;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import logging.ErrorLogger;
import app.tasks.SwitchTask;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.internal.sql.AppHelper;

import utils.AppUtils;

public final class AccountInfoObserver extends DisposableSingleObserver {

    /**
     * kind picks the branch in onSuccess: 0 from the MainActivity constructor, 1 from the fragment
     * constructor. activity and callback hold a different type in each kind and are cast back
     * there, so they must stay paired with the kind that set them.
     */
    public final int kind;
    public final Object activity;
    public final String email;
    public final Object callback;
    public final String userNo;

    public AccountInfoObserver(MyAlbumEditFragment fragment, String email, String userNo, SwitchTask switchTask) {
        this.kind = 1;
        this.activity = fragment;
        this.email = email;
        this.userNo = userNo;
        this.callback = switchTask;
    }

    public AccountInfoObserver(MainActivity mainActivity, String email, AlbumModel artist, String userNo) {
        this.kind = 0;
        this.activity = mainActivity;
        this.email = email;
        this.callback = artist;
        this.userNo = userNo;
    }

    @Override
    public final void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        switch (this.kind) {
            case 0:
                // In kind 0 a reply that is not a success is dropped without a message or log.
                if (AppUtils.isSuccess(apiResponse)) {
                    try {
                        Gson parser = new Gson();
                        Object body = apiResponse.getBody();
                        // Gson turns the body back into JSON text so org.json can read it by key.
                        // If "info", "email_confirmed", "no" or "private" is missing, a
                        // JSONException is thrown and lands in the catch below.
                        JSONObject root = new JSONObject(parser.toJson(body));
                        JSONObject info = root.getJSONObject("info");
                        boolean emailConfirmed = info.getBoolean("email_confirmed");
                        MainActivity mainActivity = (MainActivity) this.activity;
                        String emailVal = this.email;
                        if (emailConfirmed) {
                            mainActivity.container.loginWithEmail(mainActivity, emailVal, ((AlbumModel) this.callback).ownerId,
                                    info.getInt("no"), info.getString("private"), new SwitchTask(5, this), new SimpleAction(0));
                        } else {
                            Intent intent = new Intent(mainActivity, IntroActivity.class);
                            intent.putExtra("ldh_user_no", this.userNo);
                            intent.putExtra("member_no", info.getInt("no"));
                            intent.putExtra("member_email", emailVal);
                            intent.putExtra("member_private", info.getString("private"));
                            MainActivity.intentLauncher.launch(intent);
                        }
                    } catch (JSONException jsonException) {
                        String err = jsonException.getMessage();
                        // requireNonNull throws when the exception has no message, so only a
                        // JSONException with a message reaches the log.
                        Objects.requireNonNull(err);
                        ErrorLogger.log(err);
                    }
                }
                break;

            default:
                boolean success = AppUtils.isSuccess(apiResponse);
                MyAlbumEditFragment fragment = (MyAlbumEditFragment) this.activity;
                if (success) {
                    fragment.dirty = true;
                    ItemSummary album = fragment.album;
                    album.email = this.email;
                    album.userNo = this.userNo;
                    SwitchTask callbackTask = (SwitchTask) this.callback;
                    // The task is optional, since the fragment constructor accepts null; in that
                    // case only the album fields change.
                    if (callbackTask != null) {
                        callbackTask.run();
                    }
                } else {
                    AppHelper.showToast(fragment.activity, apiResponse.getMessage());
                }
                break;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        // A throwable with no message is logged as "null".
        String message = String.valueOf(throwable.getMessage());
        ErrorLogger.log(message);
    }
}
