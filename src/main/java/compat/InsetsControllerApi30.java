/*
 * Drives the status bar appearance and immersive mode through the window's insets controller
 * instead of view flags.
 */
package compat;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** API 30 and up: the window's WindowInsetsController. */
public class InsetsControllerApi30 extends InsetsControllerBase {
    public InsetsControllerApi30(Window window, Object holder) {
        super(window, holder);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The mask limits the change to the light status bar bit, and passing 0 clears it, leaving
        // the other appearance bits alone.
        window.getInsetsController().setSystemBarsAppearance(light ? mask : 0, mask);
    }

    @Override
    public void setImmersive(boolean immersive) {
        WindowInsetsController controller = window.getInsetsController();
        if (immersive) {
            // Bars hidden this way come back briefly on a swipe from the edge and hide again.
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsets.Type.systemBars());
        } else {
            controller.show(WindowInsets.Type.systemBars());
        }
    }
}
