// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the sheet view's state (3 expanded, 4 collapsed to the peek height, 5 hidden).
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import java.util.WeakHashMap;

public class BottomSheetBehavior {
    static final WeakHashMap<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();
    public final View sheet;
    /** draggable */
    public boolean K = true;
    /** skipCollapsed */
    public boolean J;
    public int state = 4, peekHeight = -1;

    BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** from */
    public static BottomSheetBehavior B(View view) {
        BottomSheetBehavior behavior = BEHAVIORS.get(view);
        // Any view gets a behaviour here, while Material's from throws IllegalArgumentException
        // unless the view's CoordinatorLayout params carry a BottomSheetBehavior.
        if (behavior == null) BEHAVIORS.put(view, behavior = new BottomSheetBehavior(view));
        return behavior;
    }

    /** setPeekHeight */
    public void H(int height) {
        peekHeight = height;
        apply();
    }

    /** setState */
    public void I(int newState) {
        state = newState == 4 && J ? 3 : newState;
        apply();
    }

    void apply() {
        sheet.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        if (lp == null) return;
        lp.height = state == 4 && peekHeight > 0 ? peekHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        sheet.setLayoutParams(lp);
    }
}
