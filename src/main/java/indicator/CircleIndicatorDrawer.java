/*
 * Supplies the mark shape for IndicatorDrawer, fixed per instance by variant.
 */
package indicator;

import android.graphics.Canvas;

/** Circles (variant 0) or rounded bars (variant 1) as marks. */
public final class CircleIndicatorDrawer extends IndicatorDrawer {
    public final int variant;

    public CircleIndicatorDrawer(IndicatorConfig config, int variant) {
        super(config);
        this.variant = variant;
    }

    @Override
    void drawMark(Canvas canvas, float left, float width, float height) {
        if (variant == 0) {
            // The circle is centred in the mark's box with a radius of half the smaller side: left
            // 10, width 20, height 8 centres it at (20, 4) with radius 4.
            canvas.drawCircle(left + width / 2, height / 2, Math.min(width, height) / 2, paint);
        } else {
            // Any variant but 0 lands here. A corner radius of half the height rounds the short
            // ends fully, so width 16 and height 8 give a pill with 4-pixel ends.
            canvas.drawRoundRect(left, 0, left + width, height, height / 2, height / 2, paint);
        }
    }
}
