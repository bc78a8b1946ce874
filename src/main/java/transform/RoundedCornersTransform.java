/*
 * An immutable holder of a single corner radius, fixed at construction.
 */
package transform;

/** Glide's RoundedCorners: corners rounded to a radius in pixels. */
public final class RoundedCornersTransform {
    public final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }
}
