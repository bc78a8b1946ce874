/*
 * Puts the R extension lookup behind an API-level check, so callers on any device get a plain
 * number to compare.
 */
package app.util;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The platform's R extension version (0 before Android 11). */
public final class ExtensionUtils {
    public static int getExtensionVersion() {
        // SdkExtensions exists only from API 30, so older devices must not reach the call and get
        // 0 instead.
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) : 0;
    }
}
