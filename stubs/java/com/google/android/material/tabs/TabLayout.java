// Stand-in for com.google.android.material.tabs.TabLayout: a strip of tab views (child 0) with one selected tab and its listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(m5.g_2 tab);

        void onTabUnselected(m5.g_2 tab);

        void onTabReselected(m5.g_2 tab);
    }

    /** tabGravity and tabMode */
    public int T, W = 1;
    public final LinearLayout strip;
    public final ArrayList<m5.g_2> tabs = new ArrayList<>();
    final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    public m5.g_2 selected;
    public ColorStateList tabTextColors;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** newTab */
    public m5.g_2 j() {
        m5.g_2 tab = new m5.g_2();
        tab.f = this;
        tab.g = new m5.j(getContext(), tab);
        return tab;
    }

    /** addTab */
    public void b(m5.g_2 tab) {
        tab.e = tabs.size();
        tabs.add(tab);
        strip.addView(tab.g, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.g.d();
        if (selected == null) k(tab);
    }

    /** getTabAt */
    public m5.g_2 i(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.e;
    }

    /** addOnTabSelectedListener */
    public void a(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** selectTab */
    public void k(m5.g_2 tab) {
        m5.g_2 previous = selected;
        selected = tab;
        for (m5.g_2 each : tabs) each.g.setSelected(each == tab);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous == tab) {
                listener.onTabReselected(tab);
            } else {
                if (previous != null) listener.onTabUnselected(previous);
                listener.onTabSelected(tab);
            }
        }
    }

    /** updateTabViews */
    public void p(boolean requestLayout) {
        for (m5.g_2 tab : tabs) tab.g.d();
        if (requestLayout) requestLayout();
    }

    public void setTabTextColors(ColorStateList colors) {
        tabTextColors = colors;
        p(false);
    }

    /** createColorStateList */
    public static ColorStateList g(int normalColor, int selectedColor) {
        return new ColorStateList(new int[][] {SELECTED_STATE_SET, EMPTY_STATE_SET}, new int[] {selectedColor, normalColor});
    }
}
