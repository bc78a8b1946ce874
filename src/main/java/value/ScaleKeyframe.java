/*
 * A mutable pair of scales whose fields callers set directly.
 */
package value;

/** A scale value on both axes; new ones are 1, the identity. */
public final class ScaleKeyframe {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
}
