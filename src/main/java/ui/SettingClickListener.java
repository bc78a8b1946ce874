/*
 * Handles the settings screen's controls by kind. The same object is also a Runnable, used only by
 * kind 1 to do its work on a new thread. Local preferences are written with apply, which returns
 * at once without waiting for the write. The push switches send "Y" or "N" from the switch's state
 * after the click, along with the stored token. When the server refuses or the call fails, they
 * flip the switch back on the main thread.
 */
package ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import api.ApiResponse;
import api.ZenderenApi;
import config.AppPreferences;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import utils.AppUtils;
import app.preferences.PreferenceStore;
import app.tasks.SwitchTask;
import app.zenderen.callbacks.FragmentNavigator;
import config.AppConstants;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.SettingFragment;
import screens.CacheClearCallback;

/**
 * The settings screen: 0 deletes the stored media, 1 empties the image cache (in the background,
 * then the sizes are read again), 2 back, 3 and 4 the terms and the privacy policy, 5 and 6 store
 * the download-network and auto-play switches, 7 and 8 send the push and marketing-push switches to
 * the member's settings on the server (a refused change turns the switch back).
 */
public final class SettingClickListener implements View.OnClickListener, Runnable {
    public final SettingFragment fragment;
    public final int kind;

    public SettingClickListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SettingFragment f = fragment;
        switch (kind) {
            case 0:
                // This runs on the calling main thread, and the sizes are read again only after it
                // returns.
                new SwitchTask(25, new CacheClearCallback(f)).run();
                f.updateCacheSize();
                return;
            case 1:
                // A new thread is started for each tap; run() hands the size refresh back to the
                // UI thread.
                new Thread(this).start();
                return;
            case 2:
                f.activity.onBackPressed();
                return;
            case 3:
            case 4: {
                Bundle args = new Bundle();
                // Kind 3 ends the query with "&type=agreement" and kind 4 with "&type=privacy";
                // pagetype differs the same way.
                args.putString("url", AppConstants.baseUrl + "customer/terms?app=" + AppConstants.appType + "&os=" + AppConstants.platform
                        + "&version=" + AppConstants.appVersion + "&lang=" + AppConstants.language + "&type=" + (kind == 3 ? "agreement" : "privacy"));
                args.putString("pagetype", kind == 3 ? "terms" : "privacy");
                FragmentNavigator.getInstance().navigate(R.id.webview_Fragment, args);
                return;
            }
            case 5:
                // The switch's checked state is read after the click has already flipped it.
                PreferenceStore.preferences.edit().putBoolean("IS_ALLOW_USE_NETWORK_FOR_DOWNLOAD", f.binding.downloadNetworkSwitch.isChecked()).apply();
                return;
            case 6:
                PreferenceStore.preferences.edit().putBoolean("IS_AUTO_PLAY", f.binding.autoPlaySwitch.isChecked()).apply();
                return;
            default: {
                // Kinds 7 and 8 only; v must be a CompoundButton, whose checked state is already
                // the new one.
                CompoundButton toggle = (CompoundButton) v;
                String value = toggle.isChecked() ? "Y" : "N";
                ZenderenApi api = (ZenderenApi) f.memberViewModel.repository.api;
                // Kind 7 picks the push service call; 8, and any other kind, the marketing call.
                Single<ApiResponse> request = kind == 7
                        ? api.updatePushService(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                                AppConstants.carrier, AppConstants.mcc, com.google.gson.internal.sql.AppHelper.networkType(), AppPreferences.getToken(), value)
                        : api.updatePushMarketing(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                                AppConstants.carrier, AppConstants.mcc, com.google.gson.internal.sql.AppHelper.networkType(), AppPreferences.getToken(), value);
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // A successful answer leaves the switch as the user set it.
                        if (AppUtils.isSuccess(response)) return;
                        AppUtils.showToast(f.activity, response.getMessage());
                        // setChecked does not fire the click listener, so flipping the switch back
                        // sends no second request.
                        toggle.setChecked(!toggle.isChecked());
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.showToast(f.activity, String.valueOf(e.getMessage()));
                        toggle.setChecked(!toggle.isChecked());
                    }
                });
            }
        }
    }

    /** Kind 1 off the main thread: the image cache is cleared, then the sizes are shown again. */
    @Override
    public void run() {
        new SwitchTask(24, fragment).run();
        // Views may only be touched on the UI thread, and the binding check skips the refresh when
        // the view has gone in the meantime.
        fragment.activity.runOnUiThread(() -> {
            if (fragment.binding != null) fragment.updateCacheSize();
        });
    }
}
