/*
 * Like its siblings, a subclass whose constructor just forwards kind to the base.
 */
package animators;

/** Slides the selected dot from the current position to the next. */
public final class WormAnimator extends animbase.IndicatorAnimator {
    public WormAnimator(int kind) {
        super(kind);
    }
}
