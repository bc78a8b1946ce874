/*
 * Handles the outcome of single API calls for several screens, with kind choosing the branch. Kind
 * 0 is the QR scan check, 1 the album list dialog, 2 RegisterFragment, 3 the first reset-password
 * step, and any other value the second reset-password step. The kind also fixes which class target
 * and extra are cast to, so pairing a kind with the wrong objects fails with ClassCastException.
 * onSuccess inspects the ApiResponse and then sets a result, updates view-model state, shows a
 * dialog or navigates. onError only logs or shows a toast.
 */
package app.observers;

import app.listeners.PasswordDialogClickListener;
import app.listeners.RegisterFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiResponse;
import app.cardentry.MyAlbumListDialog;
import utils.AppUtils;
import logging.AppLogger;
import config.AppPreferences;
import app.preferences.PreferenceStore;
import app.dialog.AlertDialogBuilder;
import io.zenderen.zenderen.models.ItemSummary;
import io.zenderen.zenderen.models.AlbumInfo;

public final class ApiResponseObserver extends DisposableSingleObserver {

    public final int kind;
    public final Object target;
    /**
     * Per-kind payload: the result Intent for kind 0, the changed ItemSummary for kind 1, the
     * follow-up ResponseObserver for kind 2, and a String for kinds 3 and above.
     */
    public final Object extra;

    public ApiResponseObserver(int kind, Object target, Object extra) {

        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Object object) {

        ApiResponse result;
        boolean isStatusIn;
        switch (this.kind) {

            case 0:

                result = (ApiResponse) object;

                // An auth error is passed to AppUtils.handleAuthError, and in that case the scan
                // activity is neither given a result nor finished here.
                if(AppUtils.isAuthError(result)) {

                    AppUtils.handleAuthError((QrScanActivity)this.target);
                } else {

                    try {

                        // The data is serialised to JSON text with Gson and parsed again with
                        // org.json, so the nested "info" object can be read whatever type getData
                        // returns.
                        JSONObject jsonObject = new JSONObject(new com.google.gson.Gson().toJson(result.getData()));
                        if(jsonObject.has("info")) {

                            JSONObject info = jsonObject.getJSONObject("info");
                            // Only an "info" object holding "serialnumber" yields RESULT_OK with
                            // that serial. A missing "info" or serial yields result code 2000 with
                            // the scanned firstValue as "broken_link".
                            if(info.has("serialnumber")) {

                                ((Intent) this.extra).putExtra("serialnumber", info.getString("serialnumber"));
                                ((QrScanActivity)this.target).setResult(Activity.RESULT_OK, (Intent) this.extra);
                            } else {

                                ((Intent) this.extra).putExtra("broken_link", ((QrScanActivity)this.target).firstValue);
                                ((QrScanActivity)this.target).setResult(2000, (Intent) this.extra);
                            }
                        } else {

                            ((Intent) this.extra).putExtra("broken_link", ((QrScanActivity)this.target).firstValue);
                            ((QrScanActivity)this.target).setResult(2000, (Intent) this.extra);
                        }
                    } catch(JSONException exception) {

                        // On a parse failure no result is set, but the activity still finishes
                        // below.
                        exception.printStackTrace();
                    }
                    ((QrScanActivity)this.target).finish();
                }
                return;

            case 1:

                result = (ApiResponse) object;
                isStatusIn = AppUtils.isSuccess(result);
                if(!isStatusIn) com.google.gson.internal.sql.AppHelper.showToast(((MyAlbumListDialog)this.target).activity, result.getMessage());
                else {

                    ArrayList<ItemSummary> myItemList = (ArrayList<ItemSummary>) ((MyAlbumListDialog)this.target).viewModel.getItemList().d();
                    if(myItemList != null) {

                        // Each listed item whose id equals the extra item's id is deselected, and
                        // the same list is set again so the view model publishes the change.
                        myItemList.stream().filter(i -> {return i.id == ((ItemSummary) this.extra).id;}).forEach(i -> {i.selected = false;});
                        ((MyAlbumListDialog)this.target).viewModel.setItemList(myItemList);
                    }

                    AlbumInfo album = (AlbumInfo) ((MyAlbumListDialog)this.target).viewModel.getAlbum().d();
                    if(album != null) {

                        // The album is set to selected and set back on the view model the same
                        // way.
                        album.selected = true;
                        ((MyAlbumListDialog)this.target).viewModel.setAlbum(album);
                    }
                    com.google.gson.internal.sql.AppHelper.showToast(((MyAlbumListDialog)this.target).activity, ((MyAlbumListDialog)this.target).s().getString(R.string.newalbumdialog_newalbum_registration_complete));
                    ((MyAlbumListDialog)this.target).b0();
                }
                return;

            case 2:

                result = (ApiResponse) object;
                if(AppUtils.isAuthError(result)) {

                    AppUtils.handleAuthError(((RegisterFragment)this.target).activity);
                } else if (AppUtils.isSuccess(result)) {

                    try {

                        JSONObject jsonObject = new JSONObject(new com.google.gson.Gson().toJson(result.getData()));
                        // getBoolean throws JSONException when the key is missing, so a response
                        // without "is_first_regist" only prints a stack trace and neither path
                        // below runs.
                        boolean isFirst = jsonObject.getBoolean("is_first_regist");
                        if(isFirst){

                            AppPreferences.getInstance();
                            PreferenceStore.getInstance();
                            // A first registration opens voice registration unless
                            // IS_IGNORED_VOICEREGISTER is true. In that case, and for any repeat
                            // registration, finishRegister runs with the extra observer.
                            if(PreferenceStore.preferences.getBoolean("IS_IGNORED_VOICEREGISTER", false)) {

                                ((RegisterFragment) this.target).finishRegister((ResponseObserver) this.extra);
                            } else {

                                RegisterFragment.openVoiceRegister((RegisterFragment) this.target, (ResponseObserver) this.extra);
                            }
                        } else ((RegisterFragment) this.target).finishRegister((ResponseObserver) this.extra);
                    } catch(JSONException exception){

                        exception.printStackTrace();
                    }
                } else com.google.gson.internal.sql.AppHelper.showToast(((RegisterFragment)this.target).activity, result.getMessage());
                return;

            case 3:

                result = (ApiResponse) object;
                isStatusIn = AppUtils.isSuccess(result);
                // On success the localized "code sent" text is shown, otherwise the server's
                // message.
                String msg = isStatusIn ? ((ResetPasswordFragment01)this.target).s().getString(R.string.reset_password_code_sended) : result.getMessage();
                AlertDialogBuilder builder = new AlertDialogBuilder(((ResetPasswordFragment01)this.target).activity);
                builder.params.message = msg;
                // The OK listener gets the response and the extra string. Since the dialog is not
                // cancelable, OK is the only way to close it.
                builder.setPositiveButton(((ResetPasswordFragment01)this.target).activity.getResources().getString(R.string.ok), new PasswordDialogClickListener(result, (String) this.extra));
                builder.params.cancelable = false;
                builder.show();
                return;

            default:

                result = (ApiResponse) object;
                isStatusIn = AppUtils.isSuccess(result);
                // A failure shows the server message as a long toast, and nothing else happens.
                if(!isStatusIn) com.google.gson.internal.sql.AppHelper.showLongToast(((ResetPasswordFragment02)this.target).activity, result.getMessage());
                else {

                    // Navigation arguments for the next reset-password step
                    String email = ((ResetPasswordFragment02)this.target).email;
                    HashMap<String, String> args = new HashMap<>();
                    if(email == null) {

                        // A null email or password key throws out of onSuccess instead of
                        // navigating.
                        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                    }
                    args.put("email", email);
                    String passwordKey = (String) this.extra;
                    if(passwordKey == null) {

                        throw new IllegalArgumentException("Argument \"password_key\" is marked as non-null but was passed a null value.");
                    }
                    args.put("password_key", passwordKey);
                    Bundle bundle = new Bundle();
                    if(args.containsKey("email")) {

                        bundle.putString("email", args.get("email"));
                    }
                    if(args.containsKey("password_key")) {

                        bundle.putString("password_key", args.get("password_key"));
                    }
                    // Navigates through the static navController to the third reset step, passing
                    // email and password_key.
                    IntroActivity.navController.navigate(R.id.resetPasswordFragment03, bundle, null);
                }
                return;
        }
    }

    @Override
    public void onError(Throwable e) {

        switch (this.kind) {

            case 0:

                e.printStackTrace();
                Log.d("TAG_APP", "onError : " + e.getMessage());
                return;

            case 1:

                com.google.gson.internal.sql.AppHelper.showToast(((MyAlbumListDialog)this.target).activity, "Error: " + e.getMessage());
                return;

            case 2:

                e.printStackTrace();
                Log.d("TAG_APP", "onError : " + e.getMessage());
                return;

            case 3:

                // String.valueOf turns a null message into the text "null" before it is logged.
                AppLogger.log(String.valueOf(e.getMessage()));
                return;

            default:

                AppLogger.log(String.valueOf(e.getMessage()));
                return;
        }
    }
}
