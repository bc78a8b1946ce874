/*
 * Adds no behaviour of its own; the constructor only hands kind to the base class.
 */
package animators;

/** Fades the selected colour from the current dot to the next. */
public final class ColorAnimator extends animbase.IndicatorAnimator {
    public ColorAnimator(int kind) {
        super(kind);
    }
}
