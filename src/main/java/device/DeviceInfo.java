/*
 * Collects static helpers that screens share: app and device identity, session checks that read
 * AppPreferences, a network check, and small view and ViewModel factories. Every getter that hands
 * out a token goes through getAccessToken, so they all return the same value. deviceId is computed
 * while the class initializes, so PreferenceStore.preferences must already be set when DeviceInfo
 * is first touched.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.lifecycle.ViewModelLookup;
import app.preferences.PreferenceStore;
import config.AppPreferences;
import java.util.UUID;
import v6.p_2;

/** Device identity and the login checks and small helpers that screens share. */
public final class DeviceInfo {
    public static final String appVersion = "1.3.9";
    public static final String osVersion = Build.VERSION.RELEASE;
    public static final String deviceModel = Build.MODEL;
    /**
     * Computed once, after the three constants above in declaration order, and fixed for the life
     * of the process.
     */
    public static final String deviceId = getDeviceId();

    /** A random id made on first use and kept in the preferences. */
    public static String getDeviceId() {
        SharedPreferences prefs = PreferenceStore.preferences;
        String id = prefs.getString("device_uuid", null);
        // A new id is created only when the key is absent; every later call, in this process or a
        // later one, reads the stored id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the next getString already sees the new id.
            prefs.edit().putString("device_uuid", id).apply();
        }
        return id;
    }

    /** The session token, as the my-album and profile deletes send it in "private". */
    public static String getId() {
        return getAccessToken();
    }

    /** What the album register requests send as "private": the login token. */
    public static String getDeviceInfo() {
        return getAccessToken();
    }

    /** The session token, as the my-album update sends it in "private". */
    public static String get() {
        return getAccessToken();
    }

    /**
     * ensurePreferences, prepare and init are interchangeable: each only calls
     * PreferenceStore.getInstance and drops its result.
     */
    public static void ensurePreferences() {
        PreferenceStore.getInstance();
    }

    public static void prepare() {
        PreferenceStore.getInstance();
    }

    public static void init() {
        PreferenceStore.getInstance();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static String getAccessToken() {
        return AppPreferences.getInstance().getToken();
    }

    public static boolean hasToken() {
        return AppPreferences.getInstance().isLoggedIn();
    }

    public static boolean hasMemberInfo() {
        return AppPreferences.getInstance().hasMember();
    }

    /**
     * isLoggedIn and isSupported both just return hasToken, and isReady returns hasMemberInfo.
     */
    public static boolean isLoggedIn() {
        return hasToken();
    }

    public static boolean isSupported() {
        return hasToken();
    }

    public static boolean isReady() {
        return hasMemberInfo();
    }

    public static boolean isEmailVerified() {
        // Yields false when IS_VERIFIED_EMAIL has never been written.
        return PreferenceStore.preferences.getBoolean("IS_VERIFIED_EMAIL", false);
    }

    public static boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline. A network that is present but not connected also gives false.
        NetworkInfo network = ((ConnectivityManager) PreferenceStore.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The session token: the member's albums request sends it in "private". */
    public static String getMemberId() {
        return getAccessToken();
    }

    public static int getUserNo() {
        return AppPreferences.getInstance().getMemberNo();
    }

    public static int currentId() {
        return getUserNo();
    }

    /**
     * newLiveData and createLiveData both hand back a fresh MutableLiveData with no value set, a
     * new one on each call.
     */
    public static MutableLiveData newLiveData(Object repository) {
        return new MutableLiveData();
    }

    public static MutableLiveData createLiveData(Object repository) {
        return new MutableLiveData();
    }

    /**
     * setCount and setCountText both write the count as decimal text, so 12 shows as "12" and -3
     * as "-3".
     */
    public static void setCount(int count, TextView view) {
        view.setText(String.valueOf(count));
    }

    public static void setCountText(int count, TextView view) {
        view.setText(String.valueOf(count));
    }

    /**
     * Resolves resId through the context's resources first, so it needs a string resource id.
     */
    public static void setText(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /**
     * The arguments are passed on in the order store, factory, extras, which differs from the
     * order this method receives them in; createViewModelProvider below reorders them the same
     * way.
     */
    public static p_2 createProvider(ViewModelProvider.Factory factory, String name, ViewModelStore store, ViewModelProvider.Factory sameFactory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return new p_2(store, factory, extras);
    }

    public static ViewModelLookup createViewModelProvider(ViewModelProvider.Factory factory, String name, ViewModelStore store, ViewModelProvider.Factory sameFactory, Object extras) {
        return new ViewModelLookup(store, factory, extras);
    }
}
