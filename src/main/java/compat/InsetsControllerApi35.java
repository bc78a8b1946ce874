/*
 * Adds nothing to the API 30 controller: status bar appearance and immersive mode work the same.
 */
package compat;

import android.view.Window;

/** API 35: edge-to-edge is enforced, the controller is the same as on API 30. */
public class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(Window window, Object holder) {
        super(window, holder);
    }
}
