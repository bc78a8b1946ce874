/*
 * Stops the system from enforcing a contrast scrim behind the window's navigation bar.
 */
package windows;

import android.view.Window;

/** Window calls of API 29 and up. */
public final class WindowUtils {
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
