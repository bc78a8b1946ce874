/*
 * Extends the plain dot drawer with animated variants chosen by kind. They read colours, radii and
 * a sliding x from the indicator's animator for the current and next pages.
 */
package drawers;

import android.graphics.Canvas;
import android.graphics.Paint;

import animbase.IndicatorAnimator;
import io.github.alnorel.viewpagerindicator.indicator.CircleIndicator;

/**
 * Draws the dots from the animator's current values: kind 0 colour, 1 colour and size (the current
 * and the next dot change in opposite directions), 2 the selected dot sliding over the plain ones.
 */
public final class AnimatedDrawer extends Drawer {
    public final int kind;

    public AnimatedDrawer(Paint paint, int color, int selectedColor, int radius, CircleIndicator indicator, int kind) {
        super(paint, color, selectedColor, radius, indicator);
        this.kind = kind;
    }

    @Override
    public void draw(int position, Canvas canvas) {
        IndicatorAnimator a = indicator.animator;
        int x = indicator.getCoordinateX(position);
        boolean current = position == indicator.currentPosition, next = position == indicator.nextPosition;
        // Every dot is first drawn plain. The selected dot is painted only during position 0's
        // pass, so it appears once per frame. When the animator's x is 0, it is placed at the
        // current page's coordinate instead.
        if (kind == 2) {
            dot(canvas, x, color, radius);
            if (position == 0) dot(canvas, a.x == 0 ? indicator.getCoordinateX(indicator.currentPosition) : a.x, selectedColor, radius);
        } else if (a.color == 0 || !(current || next)) {
            super.draw(position, canvas);
        } else {
            // The current dot takes the forward colour and radius, and the next dot takes the
            // reverse ones. Kind 0 keeps the fixed radius.
            dot(canvas, x, current ? a.color : a.colorReverse,
                    kind == 1 ? (current ? a.radius : a.radiusReverse) : radius);
        }
    }
}
