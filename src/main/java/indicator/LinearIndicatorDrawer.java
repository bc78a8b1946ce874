/*
 * Paints each mark as a plain rectangle from the top edge down to the given height, in the colour
 * draw has set.
 */
package indicator;

import android.graphics.Canvas;

/** Bars as marks. */
public final class LinearIndicatorDrawer extends IndicatorDrawer {
    public LinearIndicatorDrawer(IndicatorConfig config) {
        super(config);
    }

    @Override
    void drawMark(Canvas canvas, float left, float width, float height) {
        canvas.drawRect(left, 0, left + width, height, paint);
    }
}
