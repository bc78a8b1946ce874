/*
 * Forwards a classic ViewPager's scroll progress to a CircleIndicator. The interface's other two
 * callbacks must be implemented but do nothing here.
 */
package pagers;

import androidx.viewpager.widget.ViewPager;

import io.github.alnorel.viewpagerindicator.indicator.CircleIndicator;

/** A ViewPager's scrolling moves the indicator along. */
public final class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    public final CircleIndicator indicator;

    public ViewPagerPageListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset runs from 0 to 1 between position and position + 1; for example, 2 and 0.5
        // mean halfway from the third page to the fourth.
        indicator.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
