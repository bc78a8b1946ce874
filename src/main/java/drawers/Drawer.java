/*
 * Paints one indicator dot per call. The x comes from the indicator, the y is half the indicator's
 * height, and the colour depends on whether the dot is the current page. Subclasses reuse dot for
 * their own colours and sizes.
 */
package drawers;

import android.graphics.Canvas;
import android.graphics.Paint;

import io.github.alnorel.viewpagerindicator.indicator.CircleIndicator;

/** Draws dot i of the indicator: the selected colour for the current page, the plain one otherwise. */
public class Drawer {
    public final Paint paint;
    public final int color;
    public final int selectedColor;
    public final int radius;
    public final CircleIndicator indicator;

    public Drawer(Paint paint, int color, int selectedColor, int radius, CircleIndicator indicator) {
        this.paint = paint;
        this.color = color;
        this.selectedColor = selectedColor;
        this.radius = radius;
        this.indicator = indicator;
    }

    public void draw(int position, Canvas canvas) {
        dot(canvas, indicator.getCoordinateX(position), position == indicator.currentPosition ? selectedColor : color, radius);
    }

    protected final void dot(Canvas canvas, int x, int dotColor, int dotRadius) {
        // The colour is set on every call because one Paint is shared by all dots and each dot may
        // need a different colour.
        paint.setColor(dotColor);
        canvas.drawCircle(x, indicator.getHeight() / 2f, dotRadius, paint);
    }
}
