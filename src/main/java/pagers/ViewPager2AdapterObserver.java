/*
 * Keeps a CircleIndicator's circle count in step with a ViewPager2 adapter by reading the item
 * count from indicator.viewPager2 whenever a is called.
 */
package pagers;

import androidx.recyclerview.widget.RecyclerView;

import io.github.alnorel.viewpagerindicator.indicator.CircleIndicator;

/** A change of the ViewPager2's pages updates the circle count (kind 0). */
public final class ViewPager2AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final CircleIndicator indicator;

    public ViewPager2AdapterObserver(int kind, CircleIndicator indicator) {
        this.kind = kind;
        this.indicator = indicator;
    }

    @Override
    public void a() {
        // Needs viewPager2 and its adapter set, or this throws.
        indicator.setItemCount(indicator.viewPager2.getAdapter().getItemCount());
    }
}
