/*
 * Keeps the keyframe list it was given by reference and builds a list-keyframe animation from it.
 * Every createAnimation call makes a new animation over that same list.
 */
package model;

import anim.transform.ListKeyframeAnimation;
import value.FloatKeyframe;

import java.util.List;

/** A float property of a Lottie layer as keyframes. */
public final class AnimatableFloatData {
    public final List<FloatKeyframe> keyframes;

    public AnimatableFloatData(List<FloatKeyframe> keyframes) {
        this.keyframes = keyframes;
    }

    public ListKeyframeAnimation createAnimation() {
        return new ListKeyframeAnimation(keyframes);
    }
}
