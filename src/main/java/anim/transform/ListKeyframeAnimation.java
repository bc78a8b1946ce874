/*
 * The list needs at least one keyframe; a single one is returned unchanged whatever the progress.
 */
package anim.transform;

import java.util.List;

import value.FloatKeyframe;

/** A float property over keyframes; the value is interpolated between the two around progress. */
public final class ListKeyframeAnimation extends BaseKeyframeAnimation {
    public final List<FloatKeyframe> keyframes;

    public ListKeyframeAnimation(List<FloatKeyframe> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    protected Object animatedValue() {
        if (keyframes.size() == 1) return keyframes.get(0).value;
        float position = progress * (keyframes.size() - 1);
        int i = Math.min((int) position, keyframes.size() - 2);
        float from = keyframes.get(i).value, to = keyframes.get(i + 1).value;
        // With values 0, 10 and 30 and progress 0.75, position is 1.5 and i is 1, giving 10 + 20 *
        // 0.5 = 20. At progress 1 the clamp keeps i at 1, giving 30.
        return from + (to - from) * (position - i);
    }

    public float getFloatValue() {
        return ((Number) getValue()).floatValue();
    }
}
