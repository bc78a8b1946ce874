/*
 * Static shortcuts over the AppPreferences singleton; each call reads the values stored at that
 * moment.
 */
package auth;

import config.AppPreferences;

/** The stored login, as the archive screens ask for it. */
public final class LoginManager {
    public static boolean isLoggedIn() {
        return AppPreferences.getInstance().isLoggedIn();
    }

    public static boolean hasAccessToken() {
        // getToken must not return null here; an empty token counts as no token.
        return !getAccessToken().isEmpty();
    }

    public static String getAccessToken() {
        return AppPreferences.getInstance().getToken();
    }
}
