/*
 * Adds retry and two-button hooks on top of DialogActionListener. onPrimaryClick forwards to
 * onDialogConfirmed, while onDialogRetry and onSecondaryClick only dismiss unless overridden, so a
 * retry that should do work needs its own override.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The buttons of an agreement or QR result dialog. Confirming (primary) does the work; retry and
 * the secondary button close the dialog unless the callback does more.
 */
public interface DialogCallback extends DialogActionListener {
    default void onDialogRetry(DialogInterface dialog) {
        dialog.dismiss();
    }

    default void onPrimaryClick(Dialog dialog) {
        onDialogConfirmed(dialog);
    }

    default void onSecondaryClick(Dialog dialog) {
        dialog.dismiss();
    }
}
