/*
 * Set as a window insets listener, it runs on every insets pass. It pushes the background's second
 * layer down by the top inset and pads the view's top by the same amount. With padBottom it also
 * pads the bottom by the bottom inset. It then reports both values to the optional callback.
 * Insets go back unconsumed, so children still see them.
 */
package app.zenderen.callbacks;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.Window;

import app.callbacks.EdgeToEdgeCallback;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps an edge-to-edge screen's content clear of the system bars: the background's status bar
 * layer (or top padding) takes the top inset, and with padBottom the navigation bar's height too.
 */
public final class StatusBarCallback implements OnApplyWindowInsetsListener {
    public final Activity activity;
    public final LayerDrawable background;
    public final ColorDrawable solidColor;
    public final View target;
    public final Window window;
    public final int drawableId;
    public final boolean padBottom;
    public final EdgeToEdgeCallback callback;

    public StatusBarCallback(Activity activity, LayerDrawable background, ColorDrawable solidColor, View target, Window window, int drawableId, boolean padBottom, EdgeToEdgeCallback callback) {
        this.activity = activity;
        this.background = background;
        this.solidColor = solidColor;
        this.target = target;
        this.window = window;
        this.drawableId = drawableId;
        this.padBottom = padBottom;
        this.callback = callback;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // System window insets cover the status and navigation bars together, and grow at the
        // bottom when the keyboard shows.
        int top = insets.getSystemWindowInsetTop();
        int bottom = insets.getSystemWindowInsetBottom();
        if (background != null) {
            // Layer index 1 is the second layer and must exist; its top inset makes it start below
            // the status bar.
            background.setLayerInset(1, 0, top, 0, 0);
        }
        // Top padding is replaced rather than added, so repeated passes don't pile it up. Example:
        // a 24 px status bar and a 48 px nav bar with padBottom give top 24 and bottom 48; without
        // padBottom the bottom padding stays as it was.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), padBottom ? bottom : view.getPaddingBottom());
        if (callback != null) {
            callback.onInsets(top, bottom);
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
