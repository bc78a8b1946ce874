// Stand-in for com.google.android.material.appbar.AppBarLayout (A = last window insets, P = status bar foreground).
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public Object A;
    public Drawable P;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final int getTopInset() {
        WindowInsets insets = getRootWindowInsets();
        return A == null || insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    /** OnOffsetChangedListener (a = onOffsetChanged). */
    public interface OnOffsetChangedListener {
        void a(AppBarLayout layout, int verticalOffset);
    }

    /** addOnOffsetChangedListener: this bar does not scroll, so the listener is told its offset 0 once. */
    public final void a(OnOffsetChangedListener listener) {
        // The listener is not kept, unlike in Material's version, which calls it on every offset
        // change.
        listener.a(this, 0);
    }
}
