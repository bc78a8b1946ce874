/*
 * Lets a layer receive the keyframe animations it should drive.
 */
package layer;

import anim.transform.BaseKeyframeAnimation;

/** A layer that takes keyframe animations to update with its progress. */
public interface KeyframeSink {
    void addAnimation(BaseKeyframeAnimation animation);
}
