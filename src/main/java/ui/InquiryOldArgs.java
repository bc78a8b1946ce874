/*
 * Wraps the inquiry form's argument bundle and reads two text values from it, each falling back to
 * an empty string when the key is missing or null, so neither getter returns null.
 */
package ui;

import android.os.Bundle;

/** The inquiry form's optional arguments "user_email" and "user_name" (default ""). */
public final class InquiryOldArgs {
    private final Bundle bundle;

    private InquiryOldArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The bundle must be non-null, since its class loader is set on it straight away before any
     * read.
     */
    public static InquiryOldArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(InquiryOldArgs.class.getClassLoader());
        return new InquiryOldArgs(bundle);
    }

    public String getUserEmail() {
        return bundle.getString("user_email", "");
    }

    public String getUserName() {
        return bundle.getString("user_name", "");
    }
}
