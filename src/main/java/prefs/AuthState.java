/*
 * Static getters that read the login flag, member number and token from AppPreferences on each
 * call rather than caching them; the single instance holds no state.
 */
package prefs;

import config.AppPreferences;

/** The login state, shop member number and token that the shop's login page is filled with. */
public final class AuthState {
    private static final AuthState instance = new AuthState();

    public static AuthState instance() {
        return instance;
    }

    public static boolean loginState() {
        return AppPreferences.getInstance().isLoggedIn();
    }

    public static int memberShopNo() {
        return AppPreferences.getInstance().getMemberNo();
    }

    public static String privateKey() {
        return AppPreferences.getInstance().getToken();
    }
}
