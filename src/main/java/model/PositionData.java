/*
 * Combines separate x and y keyframe data into one path animation. createAnimation builds fresh x
 * and y animations on each call, so both fields must be non-null.
 */
package model;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.PathKeyframeAnimation;

/** A layer's position as separate x and y keyframes. */
public final class PositionData {
    public final AnimatableFloatData x;
    public final AnimatableFloatData y;

    public PositionData(AnimatableFloatData x, AnimatableFloatData y) {
        this.x = x;
        this.y = y;
    }

    public BaseKeyframeAnimation createAnimation() {
        return new PathKeyframeAnimation(x.createAnimation(), y.createAnimation());
    }
}
