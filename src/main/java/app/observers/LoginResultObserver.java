/*
 * Handles single API replies in three branches chosen by kind. Kind 0 checks a login on
 * MainActivity and opens the matching dialog. Kind 1 restores, at splash time, albums whose audio
 * files are already fully downloaded. Every other kind checks a reset-password code on
 * ResetPasswordFragment03. owner, serialExtra and extra are cast per kind, so the constructor
 * arguments must match the kind used. Errors of any kind are only logged.
 */
package app.observers;

import api.ApiResponse;
import app.dialog.AlertDialogBuilder;
import core.CacheHelper;
import common.PlayerUtils;
import app.cardentry.ReleaseNotYetDialog;
import downloads.DownloadCursor;
import downloads.DownloadRecord;
import downloads.DownloadStore;
import hosts.ActivityRef;
import logging.ErrorLogger;
import navigation.IntroNavigator;
import navigation.ActivityHolder;
import app.tasks.ListenerAdapter;
import utils.AppUtils;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.PlaybackHelper;
import com.google.gson.Gson;
import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResultObserver extends DisposableSingleObserver {

    public final int kind;
    public final Object owner;
    public final Serializable serialExtra;
    public final Object extra;

    public LoginResultObserver(Object owner, Serializable serialExtra, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.serialExtra = serialExtra;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object response) {
        Object extra = this.extra;
        Serializable serialExtra = this.serialExtra;
        Object owner = this.owner;

        switch (this.kind) {
            case 0:
                {
                    ApiResponse apiResponse = (ApiResponse) response;
                    MainActivity mainActivity = (MainActivity) owner;
                    mainActivity.disposables.clear();
                    JSONObject json;
                    boolean success;
                    try {
                        // A JSONException while reading the body is logged and ends the handler,
                        // so no dialog is shown.
                        json = new JSONObject(new Gson().toJson(apiResponse.getBody()));
                        success = AppUtils.isSuccess(apiResponse);
                    } catch (JSONException jsonException) {
                        String err = jsonException.getMessage();
                        Objects.requireNonNull(err);
                        ErrorLogger.log(err);
                        return;
                    }
                    String password = (String) extra;
                    String email = (String) serialExtra;
                    try {
                        if (success) {
                            // use_app true opens the other-device logout dialog, whose
                            // LoginDialogCallback receives the email and password; otherwise a
                            // login token is requested at once.
                            if (json.getBoolean("use_app")) {
                                ReleaseNotYetDialog dialog = new ReleaseNotYetDialog(mainActivity, "OTHER_DEVICE_LOGOUT", new LoginDialogCallback(this, email, password, 0));
                                dialog.setCancelable(false);
                                dialog.show();
                            } else {
                                MainActivity.requestLoginToken(mainActivity, email, password);
                            }
                        } else {
                            // Code "02" shows the no-such-email dialog, code "04" shows the
                            // registered-device list, and any other failure code shows nothing.
                            if (apiResponse.getCode().equals("02")) {
                                ReleaseNotYetDialog dialog = new ReleaseNotYetDialog(mainActivity, "NO_EXIST_EMAIL", email, new ListenerAdapter(4, this, email));
                                dialog.setCancelable(false);
                                dialog.show();
                            } else if (apiResponse.getCode().equals("04")) {
                                boolean deleted = json.getBoolean("delete");
                                // The tag ends in Y or N from the delete flag.
                                // DeviceDialogCallback.onClick reads the same tag to choose its
                                // branch, and it gets this observer back as its owner.
                                String tag = "REGISTERED_DEVICE_LIST_RADIO_".concat(deleted ? "Y" : "N");
                                String nickname = json.getString("nickname");
                                JSONArray deviceList = json.getJSONArray("list");
                                ReleaseNotYetDialog dialog = new ReleaseNotYetDialog((MainActivity) owner, tag, nickname, deviceList, new DeviceDialogCallback(this, tag, email, password, 0));
                                dialog.setCancelable(false);
                                dialog.show();
                                AppHelper.logScreenView(mainActivity, "\uD31D\uC5C5_\uB4F1\uB85D\uAE30\uAE30", "PopupDevice");
                            }
                        }
                    } catch (JSONException jsonException) {
                        String err = jsonException.getMessage();
                        Objects.requireNonNull(err);
                        ErrorLogger.log(err);
                    }
                    return;
                }

            case 1:
                {
                    ApiResponse apiResponse2 = (ApiResponse) response;
                    boolean success = AppUtils.isSuccess(apiResponse2);
                    ActivityHolder holder = (ActivityHolder) owner;
                    if (success) {
                        try {
                            AtomicInteger inProgressCount = new AtomicInteger(0);
                            // Each entry of list gives an album number, its expected audio count
                            // and a comma-separated list of card numbers.
                            JSONArray list = new JSONObject(new Gson().toJson(apiResponse2.getBody())).getJSONArray("list");
                            ArrayList targets = new ArrayList();
                            int i = 0;
                            while (i < list.length()) {
                                // Each element is re-parsed from its text into a JSONObject before
                                // its fields are read.
                                JSONObject item = new JSONObject(list.get(i).toString());
                                int albumNo = item.getInt("album_no");
                                int expectedCount = item.getInt("audio_count");
                                List<String> cardNos = Arrays.asList(item.getString("list_audio_card_no").split(","));
                                ActivityDelegate delegate = (ActivityDelegate) holder.delegate;
                                ActivityRef host = (ActivityRef) delegate.host;

                                // Only albums not yet found in the repository are checked against
                                // the download store.
                                if (((SplashActivity) ((ActivityRef) delegate.host).activity).contentViewModel.repository.findAlbum(albumNo).getValue() == null) {
                                    DownloadStore db = PlayerUtils.from((SplashActivity) host.activity).store;
                                    int matchCount = 0;
                                    try {
                                        DownloadCursor cursor = db.openCursor();
                                        matchCount = 0;
                                        while (cursor.moveToNext()) {
                                            DownloadRecord record = DownloadStore.readRecord(cursor.current);
                                            // A record counts when its media number is one of the
                                            // album's card numbers and its state equals 3.
                                            if (cardNos.contains(PlaybackHelper.mediaNumber(record.request.data)) && record.state == 3) {
                                                matchCount++;
                                            }
                                        }
                                        cursor.close();
                                    } catch (IOException e) {
                                        // An IOException is logged, and the count reached so far
                                        // is kept.
                                        String msg = e.getMessage();
                                        Objects.requireNonNull(msg);
                                        ErrorLogger.log(msg);
                                    }
                                    // An album qualifies only when the count matches audio_count
                                    // exactly and it is still absent from the repository. Example:
                                    // audio_count 3 with cards "11,12,13" and two matching records
                                    // gives a count of 2, so the album is skipped.
                                    if (matchCount == expectedCount && ((SplashActivity) host.activity).contentViewModel.repository.findAlbum(albumNo).getValue() == null) {
                                        targets.add(Integer.valueOf(albumNo));
                                    }
                                }
                                i++;
                            }

                            if (!targets.isEmpty()) {
                                ActivityRef host = (ActivityRef) ((ActivityDelegate) holder.delegate).host;
                                SplashActivity splashActivity = (SplashActivity) host.activity;
                                AlertDialogBuilder builder = new AlertDialogBuilder(splashActivity);
                                builder.params.message = ((SplashActivity) host.activity).getResources().getString(R.string.album_download_message);
                                builder.params.cancelable = false;
                                // The progress dialog is not cancelable and is kept on the
                                // SplashActivity. It is shown only when at least one album will be
                                // downloaded.
                                splashActivity.progressDialog = builder.create();
                                ((SplashActivity) host.activity).progressDialog.show();
                            }

                            for (Object albumId : targets) {
                                // inProgressCount is raised once for each download started, and it
                                // is shared with every AlbumDownloadObserver along with the
                                // serialExtra list and the CacheHelper in extra.
                                inProgressCount.incrementAndGet();
                                BaseActivity act = (SplashActivity) ((ActivityRef) ((ActivityDelegate) holder.delegate).host).activity;
                                androidx.lifecycle.LiveData liveData = act.contentViewModel.downloadAlbum(act, (Integer) albumId, "AUDIO", false);
                                SplashActivity splashAct = (SplashActivity) ((ActivityRef) ((ActivityDelegate) holder.delegate).host).activity;
                                ArrayList arr = (ArrayList) serialExtra;
                                CacheHelper cache = (CacheHelper) extra;
                                // The LiveData is observed with the SplashActivity as its
                                // lifecycle owner, so its updates are tied to that activity's
                                // lifecycle.
                                liveData.observe(splashAct, new AlbumDownloadObserver(this, arr, cache, (int) albumId, inProgressCount));
                            }

                            // When no download was started, the splash screen proceeds at once;
                            // otherwise this method does not call proceed.
                            if (inProgressCount.get() == 0) {
                                SplashActivity splashActivity = (SplashActivity) ((ActivityRef) ((ActivityDelegate) holder.delegate).host).activity;
                                int ignored = SplashActivity.REQUEST_CODE;
                                splashActivity.proceed();
                            }
                            return;
                        } catch (JSONException jsonException) {
                            // Unlike kind 0, a malformed body here is rethrown as an unchecked
                            // exception rather than logged.
                            throw new RuntimeException(jsonException);
                        }
                    }
                    // A failed reply skips the album check and proceeds directly.
                    SplashActivity splashActivity = (SplashActivity) ((ActivityRef) ((ActivityDelegate) holder.delegate).host).activity;
                    int ignored = SplashActivity.REQUEST_CODE;
                    splashActivity.proceed();
                    return;
                }

            default:
                {
                    ApiResponse apiResponse3 = (ApiResponse) response;
                    ResetPasswordFragment03 fragment = (ResetPasswordFragment03) owner;
                    // clear drops earlier subscriptions but keeps the CompositeDisposable usable.
                    // The dispose below, reached only on success, also rejects any subscriptions
                    // added later.
                    fragment.disposables.clear();
                    String unusedEmail = fragment.unusedEmail;
                    // An email error already stored on the fragment is shown again as a hint.
                    if (unusedEmail != null) {
                        AppUtils.showHint(fragment.activity, fragment.binding.emailLayout, fragment.binding.emailError, unusedEmail);
                    }
                    String code = (String) serialExtra;
                    String expected = (String) extra;
                    // serialExtra is compared with extra. A mismatch stores the error text on the
                    // fragment, so the check below fails and the user stays on this step.
                    if (!code.equals(expected)) {
                        String err = fragment.requireResources().getString(R.string.authentication_error);
                        fragment.unusedCode = err;
                        AppUtils.showHint(fragment.activity, fragment.binding.codeLayout, fragment.binding.codeError, err);
                    }
                    // The password step completes only when neither an email error nor a code
                    // error is stored on the fragment.
                    if (fragment.unusedEmail == null && fragment.unusedCode == null) {
                        fragment.disposables.dispose();
                        AppHelper.showToast(fragment.activity, fragment.requireResources().getString(R.string.new_password));
                        IntroNavigator navigator = IntroActivity.navigator;
                        HashMap args = new HashMap();
                        args.put("email", "");
                        navigator.getClass();
                        Bundle bundle = new Bundle();
                        if (args.containsKey("email")) {
                            String emailVal = (String) args.get("email");
                            bundle.putString("email", emailVal);
                        }
                        // The complete-password destination is reached with a bundle holding the
                        // email entry from args.
                        navigator.navigate(R.id.action_complete_pw, bundle, null);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
        // Every kind only logs; a throwable with no message is logged as "null".
        String message = String.valueOf(throwable.getMessage());
        ErrorLogger.log(message);
    }
}
