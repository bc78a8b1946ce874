// Stand-in for com.google.android.material.tabs.TabLayout: a strip of tab views (child 0) with one selected tab and its listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A tab (a icon, b text, e position, f its TabLayout, g its view). */
    public static class Tab {
        public Drawable a;
        public CharSequence b;
        public int e = -1;
        public TabLayout f;
        public TabView g;

        /** select */
        public void a() {
            f.k(this);
        }

        public final void select() {
            a();
        }
    }

    /** A tab's view: shows its tab's icon and text; a tap selects the tab. */
    public static class TabView extends LinearLayout {
        public final Tab tab;
        public final ImageView icon;
        public final TextView text;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            text = new TextView(context);
            addView(icon);
            addView(text);
            setOnClickListener(v -> tab.a());
        }

        /** update */
        public void d() {
            icon.setImageDrawable(tab.a);
            icon.setVisibility(tab.a == null ? GONE : VISIBLE);
            text.setText(tab.b);
            text.setVisibility(tab.b == null ? GONE : VISIBLE);
            if (tab.f != null && tab.f.tabTextColors != null) text.setTextColor(tab.f.tabTextColors);
        }
    }

    /** tabGravity and tabMode */
    public int T, W = 1;
    public final LinearLayout strip;
    public final ArrayList<Tab> tabs = new ArrayList<>();
    final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    public Tab selected;
    public ColorStateList tabTextColors;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** newTab */
    public Tab j() {
        Tab tab = new Tab();
        tab.f = this;
        tab.g = new TabView(getContext(), tab);
        return tab;
    }

    /** addTab */
    public void b(Tab tab) {
        tab.e = tabs.size();
        tabs.add(tab);
        // Each tab gets an equal share of the strip whatever T and W hold, while Material's
        // TabLayout sizes tabs by its mode and gravity.
        strip.addView(tab.g, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.g.d();
        if (selected == null) k(tab);
    }

    /** getTabAt */
    public Tab i(int index) {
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
    public void k(Tab tab) {
        Tab previous = selected;
        selected = tab;
        for (Tab each : tabs) each.g.setSelected(each == tab);
        // Each listener here is told of the unselect and then the select before the next listener
        // runs, first added first. Material tells every listener of the unselect before any of the
        // select, and calls them from the last added back to the first.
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
        for (Tab tab : tabs) tab.g.d();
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
