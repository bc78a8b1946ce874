/*
 * Sets the status bar icon colour and immersive mode by flipping bits in the decor view's system
 * UI flags; subclasses reuse setFlag for other bits.
 */
package compat;

import android.view.View;
import android.view.Window;

/** Status bar icon colour and immersive mode through the system UI flags (below API 26). */
public class InsetsControllerBase {
    public final Window window;
    public final Object holder;

    public InsetsControllerBase(Window window, Object holder) {
        this.window = window;
        this.holder = holder;
    }

    public void setLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public void setImmersive(boolean immersive) {
        setFlag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, immersive);
    }

    public final void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Reads the current flags and sets or clears only the given bits, so flags set by other
        // code survive.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
