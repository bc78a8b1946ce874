/*
 * Asks for window insets to be dispatched to the view again.
 */
package compat;

import android.view.View;

public final class ViewCompatHelper {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
