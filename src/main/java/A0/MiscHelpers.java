/*
 * Small static helpers with no state of their own. They make sure the preference store exists,
 * read the stored access token, write one string preference, and hand out a fresh LiveData for
 * each request.
 */
package A0;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.preferences.PreferenceStore;
import config.AppPreferences;

/** Small shared helpers kept in a media package by the shrinker: preferences, token and a fresh LiveData. */
public final class MiscHelpers {
    /** Makes sure the preference store is there before PreferenceStore.preferences is read. */
    public static void ensurePreferences() {
        // Called only for its side effect: getInstance sets up the store, so code that reads
        // PreferenceStore.preferences right after finds it there.
        PreferenceStore.getInstance();
    }

    /** The signed-in member's access token. */
    public static String accessToken() {
        return AppPreferences.getAccessToken();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        // apply writes the edit in the background, so a read straight after this call sees the new
        // value, but the disk write may still be pending.
        preferences.edit().putString(key, value).apply();
    }

    /** A new LiveData for one request of the given repository. */
    public static MutableLiveData newLiveData(Object repository) {
        return new MutableLiveData();
    }
}
