/*
 * Forwards each decoded barcode text to the barcodeCallback of the activity it holds; the activity
 * must be a QrScanActivity, or the cast throws ClassCastException.
 */
package scan;

import com.journeyapps.barcodescanner.BarcodeCallback;
import io.zenderen.zenderen.activity.QrScanActivity;

/** A scan started again on the scanner screen: the decoded text goes to the screen's own callback. */
public final class ScanCallback implements BarcodeCallback {
    public final Object activity;

    public ScanCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(String text) {
        ((QrScanActivity) activity).barcodeCallback.barcodeResult(text);
    }
}
