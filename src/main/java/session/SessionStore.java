/*
 * Writes the three parts of the streaming key to the shared preferences in one edit, and reads or
 * clears the login through AppPreferences.
 */
package session;

import app.preferences.PreferenceStore;
import config.AppPreferences;

/** The login token and the signed streaming key that the splash screen receives. */
public final class SessionStore {
    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static final SessionStore instance = new SessionStore();

    public static SessionStore getInstance() {
        return instance;
    }

    public static void saveStreamingKey(String keyPairId, String policy, String signature) {
        // All three keys go into one editor, and apply() writes them in the background without
        // blocking the caller.
        PreferenceStore.preferences.edit().putString("CloudFront-Key-Pair-Id", keyPairId)
                .putString("CloudFront-Policy", policy).putString("CloudFront-Signature", signature).apply();
    }

    public static String getAccessToken() {
        return AppPreferences.getInstance().getToken();
    }

    /** Drops the login, e.g. after the member quits. */
    public static void clear() {
        // getInstance() runs first, as in the other AppPreferences calls here, before the static
        // clearLogin.
        AppPreferences.getInstance();
        AppPreferences.clearLogin();
    }
}
