package io.zenderen.zenderen.activity;

import app.cardentry.QrResultDialog;
import app.observers.BaseActivity;

/** Ticket scanning: the result of a scan is shown in resultDialog (ResponseObserver kind 4). */
public class TicketScanActivity extends BaseActivity {
    public QrResultDialog resultDialog;

    public static void showResultDialog(TicketScanActivity activity) {
        if (!activity.isFinishing()) activity.resultDialog.show();
    }
}
