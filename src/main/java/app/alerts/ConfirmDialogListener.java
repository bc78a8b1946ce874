/*
 * Lets an alert button be written as onConfirm alone: the default onClick forwards the dialog and
 * button index unchanged.
 */
package app.alerts;

import android.content.DialogInterface;

/** The confirm button of an alert. */
public interface ConfirmDialogListener extends DialogInterface.OnClickListener {
    void onConfirm(DialogInterface dialog, int which);

    @Override
    default void onClick(DialogInterface dialog, int which) {
        onConfirm(dialog, which);
    }
}
