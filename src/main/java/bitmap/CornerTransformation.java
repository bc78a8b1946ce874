/*
 * Adds no behaviour; it passes the radius through to RoundedTransform's constructor.
 */
package bitmap;

/** The rounded corners of the voice pictures. */
public final class CornerTransformation extends RoundedTransform {
    public CornerTransformation(int radius) {
        super(radius);
    }
}
