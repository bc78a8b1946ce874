/*
 * Makes a view ignore all touch input. kind only tells instances apart; it does not change the
 * behaviour.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch, so the user cannot scroll a list the player moves itself (kind 2: lyrics). */
public final class BlockingTouchListener implements View.OnTouchListener {
    public final int kind;

    public BlockingTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true marks every event as consumed, so the view's own scrolling and clicks
        // never see it.
        return true;
    }
}
