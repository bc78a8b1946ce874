/*
 * Reads the email and the key from the argument bundle, setting its class loader first; both
 * getters return null when their key is absent.
 */
package ui;

import android.os.Bundle;

/** The new password step's arguments: "email" and the "password_key" the code check returned. */
public final class ResetPasswordFragment03Args {
    private final Bundle bundle;

    private ResetPasswordFragment03Args(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The bundle must be non-null, since it is used straight away.
     */
    public static ResetPasswordFragment03Args fromBundle(Bundle bundle) {
        bundle.setClassLoader(ResetPasswordFragment03Args.class.getClassLoader());
        return new ResetPasswordFragment03Args(bundle);
    }

    public String getEmail() {
        return bundle.getString("email");
    }

    public String getAuthCode() {
        return bundle.getString("password_key");
    }
}
