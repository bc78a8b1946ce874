/*
 * A Runnable whose run invalidates the indicator, so Android draws it again on the next frame; run
 * reads no animator values itself.
 */
package scalers;

import io.github.alnorel.viewpagerindicator.indicator.CircleIndicator;

/** Each frame of the indicator's scale animation redraws the dots with the animator's values (kind 5). */
public final class ScaleUpdateListener implements Runnable {
    public final int kind;
    public final CircleIndicator indicator;

    public ScaleUpdateListener(int kind, CircleIndicator indicator) {
        this.kind = kind;
        this.indicator = indicator;
    }

    @Override
    public void run() {
        indicator.invalidate();
    }
}
