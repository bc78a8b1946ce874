/*
 * Another bare subclass whose constructor only passes kind up to the base animator.
 */
package animators;

/** Fades the selected colour and shrinks the current dot while the next grows. */
public final class ScaleAnimator extends animbase.IndicatorAnimator {
    public ScaleAnimator(int kind) {
        super(kind);
    }
}
