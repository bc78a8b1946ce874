/*
 * Builds the settings screen. O loads member info and shows the account and logout views when
 * DeviceInfo reports supported and ready, or shows only the login button otherwise. It also
 * restores the download-network and auto-play switches from stored preferences, measures the media
 * and image-cache folders, and hooks nine views to SettingClickListener with indices 0 to 8. K
 * swaps the notification-on and notification-off layouts to match the system notification setting
 * each time it runs. F drops binding and detaches connectivityListener from the player. mediaDir
 * and imageCacheDir are set in O and read by updateCacheSize, so O has to run before that method.
 */
package io.zenderen.zenderen.fragment;

import device.DeviceInfo;

import androidx.core.app.NotificationManagerCompat;

import config.AppPreferences;
import common.PlayerUtils;
import app.preferences.PreferenceStore;

import databinding.SettingBinding;

import app.observers.ResultObserver;

import ui.SettingClickListener;
import ui.DownloadChangeListener;
import app.listeners.BaseFragment;

import utils.AppUtils;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

public class SettingFragment extends BaseFragment {

    public SettingBinding binding;

    /**
     * Both folders are built in O from the app's files and cache directories, and updateCacheSize
     * reads their sizes.
     */
    public File mediaDir;
    public File imageCacheDir;

    public DownloadChangeListener connectivityListener;
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        AppHelper.logScreenView(activity, "설정", "Setting");
        binding = (SettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        return binding.y;
    }

    @Override
    public final void F() {
        this.a0 = true;
        this.binding = null;
        // getPlayer is checked for null first, so the listener is removed only when a player
        // exists.
        if (PlayerUtils.getPlayer(activity) != null) {
            PlayerUtils.getPlayer(activity).removeListener(connectivityListener);
        }
    }

    @Override
    public final void K() {
        this.a0 = true;

        // The state is read from the system on every run of K, not cached, so the two layouts
        // follow the current setting.
        if (new NotificationManagerCompat(activity).notificationManager.areNotificationsEnabled()) {
            binding.notificationOnLayout.setVisibility(View.VISIBLE);
            binding.notificationOffLayout.setVisibility(View.GONE);
        } else {
            binding.notificationOnLayout.setVisibility(View.GONE);
            binding.notificationOffLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void O(View view, Bundle bundle) {
        // Both checks must pass; if either fails, no member request is sent and only the login
        // button is made visible.
        if (DeviceInfo.isSupported() && DeviceInfo.isReady()) {
            // 멤버 정보 가져오기
            memberViewModel.repository.getMemberInfo(activity, AppPreferences.getInstance().getToken(), DeviceInfo.getDeviceId(), true)
                    .e(t(), new ResultObserver(25, this));
            // The account and logout views are shown at once, without waiting for the member
            // response.
            binding.accountLayout.setVisibility(View.VISIBLE);
            binding.logoutButton.setVisibility(View.VISIBLE);
        }  else {
            binding.loginButton.setVisibility(View.VISIBLE);
        }

        // 다운로드 네트워크 설정
        DeviceInfo.init();
        // If the key has never been written, the switch defaults to on.
        binding.downloadNetworkSwitch.setChecked(PreferenceStore.preferences.getBoolean("IS_ALLOW_USE_NETWORK_FOR_DOWNLOAD", true));

        // 자동 재생 설정
        binding.autoPlaySwitch.setChecked(AppPreferences.getInstance().isAutoPlayEnabled());

        mediaDir = new File(activity.getFilesDir().getAbsolutePath(), "media");
        imageCacheDir = new File(activity.getCacheDir().getAbsolutePath(), "image_manager_disk_cache");

        // This call comes after mediaDir and imageCacheDir are assigned because it reads both.
        updateCacheSize();

        binding.termsText.setText(AppUtils.format(activity, s().getString(R.string.setting_page_terms_title)));
        binding.privacyText.setText(AppUtils.format(activity, s().getString(R.string.setting_page_privacy_policy_title)));

        // The index passed with this fragment is the only difference between the nine listeners,
        // so the mapping from index to view is fixed here.
        binding.clearMediaButton.setOnClickListener(new SettingClickListener(this, 0));
        binding.clearCacheButton.setOnClickListener(new SettingClickListener(this, 1));
        binding.backButton.setOnClickListener(new SettingClickListener(this, 2));
        binding.termsButton.setOnClickListener(new SettingClickListener(this, 3));
        binding.privacyButton.setOnClickListener(new SettingClickListener(this, 4));
        binding.downloadNetworkSwitch.setOnClickListener(new SettingClickListener(this, 5));
        binding.autoPlaySwitch.setOnClickListener(new SettingClickListener(this, 6));
        binding.pushSwitch.setOnClickListener(new SettingClickListener(this, 7));
        binding.marketingSwitch.setOnClickListener(new SettingClickListener(this, 8));
    }

    /**
     * Each size is divided by 1024 twice with long integer division, which drops the remainder:
     * 3,145,727 becomes 2, and anything under 1,048,576 shows as "0 MB". Locale.US grouping adds
     * commas, so 1536 is shown as "1,536 MB".
     */
    public final void updateCacheSize() {
        binding.mediaSizeText.setText(NumberFormat.getNumberInstance(Locale.US).format(AppHelper.sizeOf(mediaDir) / 1024L / 1024L) + " MB");
        binding.imageCacheSizeText.setText(NumberFormat.getNumberInstance(Locale.US).format(AppHelper.sizeOf(imageCacheDir) / 1024L / 1024L) + " MB");
    }

}
