// Stand-in for zxing-android-embedded's DecoratedBarcodeView: a BarcodeView (t) under a viewfinder.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {
    public final BarcodeView t;
    private final View viewFinder;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        t = new BarcodeView(context, null);
        viewFinder = new View(context);
        addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BarcodeView getBarcodeView() {
        return t;
    }

    public View getViewFinder() {
        return viewFinder;
    }

    /** initializeFromIntent: the scan settings an intent may carry are not used. */
    public void a(Intent intent) {
    }

    /** Volume keys would toggle the torch; there is none. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without calling super, so View's own handling of other keys is
        // skipped too.
        return false;
    }
}
