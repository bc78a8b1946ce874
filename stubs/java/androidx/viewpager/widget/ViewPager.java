// Stand-in for androidx.viewpager.widget.ViewPager: instantiates its adapter's pages and shows the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    /** OnPageChangeListener. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    PagerAdapter adapter;
    final ArrayList<Object> pages = new ArrayList<>();
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    int current;
    final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
            for (int i = 0; i < pages.size(); i++) this.adapter.destroyItem(this, i, pages.get(i));
            pages.clear();
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Instantiates every page at once and only hides the others, unlike the library, which keeps
     * pages within the offscreen limit and scrolls between them.
     */
    void populate() {
        if (adapter == null) return;
        while (pages.size() > adapter.getCount()) adapter.destroyItem(this, pages.size() - 1, pages.remove(pages.size() - 1));
        while (pages.size() < adapter.getCount()) pages.add(adapter.instantiateItem(this, pages.size()));
        current = Math.max(0, Math.min(current, pages.size() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(pages.size() > current && adapter.isViewFromObject(child, pages.get(current)) ? VISIBLE : GONE);
        }
    }

    /** addOnPageChangeListener */
    public void b(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here; the library clamps them to the first or last page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) return;
        current = item;
        populate();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }
}
