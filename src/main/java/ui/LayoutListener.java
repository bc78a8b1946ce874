/*
 * Runs on every layout pass of the scan screen. It compares the visible window frame with the root
 * view's height to tell whether the keyboard is covering the screen.
 */
package ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.zenderen.zenderen.activity.QrScanActivity;

/** While the keyboard is up for typing a code, the scanner is hidden so the form stays in view. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QrScanActivity activity;

    public LayoutListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.binding.rootLayout;
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int rootHeight = root.getRootView().getHeight();
        // More than a quarter hidden counts as keyboard up; e.g. a root height of 2000 and a
        // visible height of 1200 hide 800, which is more than 500, so the scanner is hidden.
        int visibility = rootHeight - visible.height() > rootHeight / 4 ? View.GONE : View.VISIBLE;
        if (activity.binding.barcodeScanner.getVisibility() != visibility) {
            activity.binding.barcodeScanner.setVisibility(visibility);
        }
    }
}
