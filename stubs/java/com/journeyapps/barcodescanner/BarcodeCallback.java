// Stand-in for zxing-android-embedded's BarcodeCallback: receives each decoded text.
package com.journeyapps.barcodescanner;

public interface BarcodeCallback {
    void barcodeResult(String text);
}
