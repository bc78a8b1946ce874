/*
 * Forwards each decoded scan text unchanged to the ConfirmAction callback. view, kind and single
 * are only stored; no code here reads them or stops scanning after a result, so every decode,
 * repeats included, reaches the callback.
 */
package core;

import app.actions.ConfirmAction;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** The scanner's decode callback: each decoded text goes on to the QR screen's callback. */
public final class BarcodeResultHandler implements com.journeyapps.barcodescanner.BarcodeCallback {
    public final DecoratedBarcodeView view;
    public final ConfirmAction callback;
    public final int kind;
    public final boolean single;

    public BarcodeResultHandler(DecoratedBarcodeView view, ConfirmAction callback, int kind, boolean single) {
        this.view = view;
        this.callback = callback;
        this.kind = kind;
        this.single = single;
    }

    @Override
    public void barcodeResult(String text) {
        callback.barcodeResult(text);
    }
}
