/*
 * Maps a fixed action number to a QrResultDialog button: 0 closes the dialog, 1 asks the payload
 * to retry, and any other number asks it to confirm, each passing the dialog itself.
 */
package app.cardentry;

import app.delegate.MultiTypeDelegate;

import android.view.View;

/**
 * Click actions for type-0 QrResultDialog. Actions 1 and other cast payload to MultiTypeDelegate,
 * which fails for a dialog whose payload is anything else.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int action;
    public final QrResultDialog owner;

    public ConfirmDialogClickListener(QrResultDialog qrResultDialog, int action) {
        this.action = action;
        this.owner = qrResultDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 never touches the payload, so it works for every dialog.
                this.owner.dismiss();
                return;
            case 1:
                QrResultDialog retryDialog = this.owner;
                ((MultiTypeDelegate) retryDialog.payload).onDialogRetry(retryDialog);
                return;
            default:
                QrResultDialog confirmDialog = this.owner;
                ((MultiTypeDelegate) confirmDialog.payload).onDialogConfirmed(confirmDialog);
                return;
        }
    }
}
