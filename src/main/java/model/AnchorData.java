/*
 * Holds a fixed value and turns it into a single-keyframe animation. Each createAnimation call
 * builds a new animation over the same value object.
 */
package model;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.SingleKeyframeAnimation;

/** A property of a Lottie layer with one fixed value (a scale or an opacity). */
public final class AnchorData {
    public final Object value;

    public AnchorData(Object value) {
        this.value = value;
    }

    public BaseKeyframeAnimation createAnimation() {
        return new SingleKeyframeAnimation(null, value);
    }
}
