/*
 * The order matters: in a typed array obtained with this array, index 2 holds indicatorItemCount.
 */
package styleables;

import io.zenderen.zenderen.R;

/** The CircleIndicator's XML attributes, in index order: colour, gap, item count, radius, selected colour. */
public final class Styleable {
    public static final int[] CIRCLE_INDICATOR = {R.attr.indicatorColor, R.attr.indicatorGap, R.attr.indicatorItemCount,
            R.attr.indicatorRadius, R.attr.indicatorSelectedColor};
}
