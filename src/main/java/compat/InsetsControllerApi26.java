/*
 * Keeps the navigation bar icons in the same light or dark state as the status bar icons by
 * setting both flags on each call.
 */
package compat;

import android.view.View;
import android.view.Window;

/** API 26-29: the navigation bar icons follow the status bar's. */
public class InsetsControllerApi26 extends InsetsControllerBase {
    public InsetsControllerApi26(Window window, Object holder) {
        super(window, holder);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        super.setLightStatusBars(light);
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
