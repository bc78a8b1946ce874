/*
 * A single drawing entry point, implemented by IndicatorDrawer.
 */
package indicator;

import android.graphics.Canvas;

/** Draws an indicator. */
public interface Indicator {
    void draw(Canvas canvas);
}
