/*
 * Sets a view's transition alpha, which is applied on top of its regular alpha.
 */
package compat;

import android.view.View;

public final class ViewHelper {
    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
