/*
 * An immutable holder for one float, fixed at construction.
 */
package value;

/** One keyframe of a float property. */
public final class FloatKeyframe {
    public final float value;

    public FloatKeyframe(float value) {
        this.value = value;
    }
}
