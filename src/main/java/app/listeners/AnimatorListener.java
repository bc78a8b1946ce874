/*
 * Applies each animated integer as the vertical translation of the fragment's c0 view.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;

/** Slides the screen under the toolbar by the animated offset (-200 to 0). */
public final class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ToolbarFragment fragment;
    public final int kind;

    public AnimatorListener(ToolbarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        View view = fragment.c0;
        // Frames that arrive while c0 is null are ignored.
        if (view != null) {
            // The animator must produce Integer values, or this cast throws.
            view.setTranslationY((Integer) animator.getAnimatedValue());
        }
    }
}
