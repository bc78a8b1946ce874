// Stand-in for zxing-android-embedded's BarcodeView: no camera; a text given to onDecoded goes to the callback V while decoding is on.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarcodeView extends FrameLayout {
    /** Decode mode: 1 none, 2 single, 3 continuous. */
    public int U = 1;
    public BarcodeCallback V;
    public Object decoderFactory;
    private boolean resumed;
    private boolean decoding;

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDecoderFactory(Object factory) {
        decoderFactory = factory;
    }

    /** resume */
    public void c() {
        resumed = true;
    }

    /** pause */
    public void g() {
        resumed = false;
        decoding = false;
    }

    /** Starts decoding in the mode U. */
    public void h() {
        decoding = true;
    }

    /** A decoded text, as the camera would deliver it. */
    public void onDecoded(String text) {
        if (!resumed || !decoding || U == 1 || V == null) return;
        BarcodeCallback callback = V;
        if (U == 2) {
            U = 1;
            V = null;
        }
        callback.barcodeResult(text);
    }
}
