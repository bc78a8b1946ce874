/*
 * Typed getters over the arguments Bundle, which fromBundle wraps without copying.
 */
package screens;

import android.os.Bundle;

/**
 * The join complete screen's arguments, as JoinCompleteDirections puts them: "mode" (JOIN or
 * LOGIN, default JOIN), "email", "memberNo" and the token "private".
 */
public final class JoinFragment02Args {
    private final Bundle bundle;

    private JoinFragment02Args(Bundle bundle) {
        this.bundle = bundle;
    }

    public static JoinFragment02Args fromBundle(Bundle bundle) {
        // Setting the class loader lets the bundle unparcel values of the app's own classes.
        bundle.setClassLoader(JoinFragment02Args.class.getClassLoader());
        return new JoinFragment02Args(bundle);
    }

    public String getMode() {
        // Missing keys fall back: mode to JOIN, email and token to an empty string, and memberNo
        // to 0.
        return bundle.getString("mode", "JOIN");
    }

    public int getMemberNo() {
        return bundle.getInt("memberNo");
    }

    public String getEmail() {
        return bundle.getString("email", "");
    }

    public String getToken() {
        return bundle.getString("private", "");
    }
}
