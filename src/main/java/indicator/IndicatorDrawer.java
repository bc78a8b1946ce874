/*
 * Lays the marks out left to right in draw and sets the shared paint's colour for each one. A
 * subclass's drawMark then paints the shape with that paint.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws one mark per page along a row, the current page in the checked colour. */
public abstract class IndicatorDrawer implements Indicator {
    public final IndicatorConfig config;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected IndicatorDrawer(IndicatorConfig config) {
        this.config = config;
    }

    abstract void drawMark(Canvas canvas, float left, float width, float height);

    @Override
    public void draw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < config.pageSize; i++) {
            boolean checked = i == config.currentPosition;
            float width = checked ? config.checkedSliderWidth : config.normalSliderWidth;
            paint.setColor(checked ? config.checkedColor : config.normalColor);
            // Every mark, checked or not, is normalSliderWidth tall; the checked one only grows in
            // width.
            drawMark(canvas, left, width, config.normalSliderWidth);
            // Example: pageSize 3, currentPosition 1, normal 8, checked 16, gap 4 places marks at
            // 0, 12 and 32, ending at 40. A currentPosition outside 0..pageSize-1 checks no mark,
            // and pageSize 0 draws nothing.
            left += width + config.sliderGap;
        }
    }
}
