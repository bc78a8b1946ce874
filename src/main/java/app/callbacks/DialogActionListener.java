/*
 * Implementers supply only onDialogConfirmed; onConfirm routes to it, and onCancel is a bare
 * dismiss, so a cancel reaches the implementer only if it overrides onCancel.
 */
package app.callbacks;

import android.app.Dialog;

/** The consent form of a QR result dialog: agreeing confirms, closing only dismisses. */
public interface DialogActionListener {
    void onDialogConfirmed(android.content.DialogInterface dialog);

    default void onConfirm(Dialog dialog) {
        onDialogConfirmed(dialog);
    }

    default void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
