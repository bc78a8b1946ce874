/*
 * Builds one ValueAnimator per indicator, fixed at 3000 ms with a linear interpolator, so elapsed
 * time maps straight to progress. updatePositions then sets the two x values it runs between.
 */
package animbase;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * The indicator's animation, seeked by the pager's scroll over 3000 ms. The update listener copies
 * the current values here for the drawer.
 */
public abstract class IndicatorAnimator {
    /**
     * Held as Object, so every use must cast it back to ValueAnimator, as updatePositions does.
     */
    public final Object valueAnimator;
    public int color, colorReverse, radius, radiusReverse, x;

    protected IndicatorAnimator(int kind) {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        valueAnimator = animator;
    }

    /** The x coordinates the selection moves between. */
    public void updatePositions(int fromX, int toX) {
        ((ValueAnimator) valueAnimator).setIntValues(fromX, toX);
    }
}
