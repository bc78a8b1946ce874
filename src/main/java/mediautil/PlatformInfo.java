/*
 * Built once at class load from the device, model, manufacturer and SDK level, joined by commas.
 */
package mediautil;

import android.os.Build;

/** The device line written into player logs. */
public final class PlatformInfo {
    public static final String details = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
