/*
 * Passes each scroll step of a ViewPager2 to its CircleIndicator's onPageScrolled; selection and
 * scroll-state changes keep the base callback's behaviour.
 */
package pagers;

import io.github.alnorel.viewpagerindicator.indicator.CircleIndicator;

/** A ViewPager2's scrolling moves the indicator along (kind 0). */
public final class ViewPager2PageListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final CircleIndicator indicator;

    public ViewPager2PageListener(int kind, CircleIndicator indicator) {
        this.kind = kind;
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only position and the 0-to-1 offset reach the indicator; the pixel offset is dropped.
        indicator.onPageScrolled(position, positionOffset);
    }
}
