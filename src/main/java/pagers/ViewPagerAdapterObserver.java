/*
 * Reads the count from indicator.viewPager's adapter each time the data set changes and hands it
 * to the indicator, so the circles match the pages.
 */
package pagers;

import android.database.DataSetObserver;

import io.github.alnorel.viewpagerindicator.indicator.CircleIndicator;

/** A change of the ViewPager's pages updates the circle count (kind 0). */
public final class ViewPagerAdapterObserver extends DataSetObserver {
    public final int kind;
    public final CircleIndicator indicator;

    public ViewPagerAdapterObserver(int kind, CircleIndicator indicator) {
        this.kind = kind;
        this.indicator = indicator;
    }

    @Override
    public void onChanged() {
        indicator.setItemCount(indicator.viewPager.getAdapter().getCount());
    }
}
