/*
 * Forwards the member-number, login and e-mail verification checks to DeviceInfo and adds no logic
 * of its own.
 */
package core;

import device.DeviceInfo;

/** The login checks of the device dialogs. */
public final class AppUtil {
    public static int getMemberNo() {
        return DeviceInfo.getUserNo();
    }

    public static boolean isLoggedIn() {
        return DeviceInfo.isLoggedIn();
    }

    public static boolean isVerified() {
        return DeviceInfo.isEmailVerified();
    }
}
