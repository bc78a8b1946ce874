/*
 * Stores the varargs array itself, not a copy, so a caller's later writes to that array show
 * through.
 */
package imagetransform;

/** Glide's MultiTransformation: the transformations applied in order. */
public final class CombinedTransform {
    public final Object[] transformations;

    public CombinedTransform(Object... transformations) {
        this.transformations = transformations;
    }
}
