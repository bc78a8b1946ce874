/*
 * Wraps one fixed PointF and hands it out as a SingleKeyframeAnimation.
 */
package shared;

import android.graphics.PointF;
import anim.transform.BaseKeyframeAnimation;
import anim.transform.SingleKeyframeAnimation;

/** A layer's anchor point: one fixed point, whose animation always gives it. */
public final class AnimatableFloatSource {
    public final PointF point;

    public AnimatableFloatSource(PointF point) {
        this.point = point;
    }

    /**
     * Each call builds a new SingleKeyframeAnimation around point, with null as its first
     * argument.
     */
    public BaseKeyframeAnimation createAnimation() {
        return new SingleKeyframeAnimation(null, point);
    }
}
