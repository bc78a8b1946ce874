/*
 * Gives the session package a front to device.DeviceInfo and AppPreferences. Login state,
 * verification and the token come from device.DeviceInfo, and the member number comes from
 * AppPreferences as an int. The remaining helpers build a fresh MutableLiveData, or a p_2 from a
 * store, a factory and extras.
 */
package session;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.preferences.PreferenceStore;
import config.AppPreferences;
import v6.p_2;

/** device.DeviceInfo's checks for the callers that take the member number as an int. */
public final class DeviceInfo {
    /**
     * initPreferences and ensureLoaded both only call PreferenceStore.getInstance(), so the store
     * exists before its preferences are read.
     */
    public static void initPreferences() {
        PreferenceStore.getInstance();
    }

    public static void ensureLoaded() {
        PreferenceStore.getInstance();
    }

    public static boolean isLoggedIn() {
        return device.DeviceInfo.isLoggedIn();
    }

    public static boolean isVerified() {
        return device.DeviceInfo.isEmailVerified();
    }

    public static String getToken() {
        return device.DeviceInfo.getAccessToken();
    }

    public static int getMemberId() {
        return AppPreferences.getInstance().getMemberNo();
    }

    /**
     * Returns exactly what getMemberId returns.
     */
    public static int getId() {
        return getMemberId();
    }

    public static MutableLiveData newLiveData(Object repository) {
        return new MutableLiveData();
    }

    public static p_2 createViewModelProvider(ViewModelProvider.Factory factory, String name, ViewModelStore store, ViewModelProvider.Factory sameFactory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return new p_2(store, factory, extras);
    }
}
