/*
 * Finds the QrScanActivity from the clicked view's context and runs a SwitchTask of kind 8 with a
 * ScanCallback for that activity, synchronously on the click's thread.
 */
package ui;

import android.view.View;
import app.tasks.SwitchTask;
import io.zenderen.zenderen.activity.QrScanActivity;
import scan.ScanCallback;

/** A tap on the scanner view starts one more scan, whose text goes to the screen's callback (kind 0). */
public final class BarcodeClickListener implements View.OnClickListener {
    public final int kind;

    public BarcodeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        QrScanActivity activity = (QrScanActivity) v.getContext();
        new SwitchTask(8, new ScanCallback(activity)).run();
    }
}
