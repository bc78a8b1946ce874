/*
 * Each callback receives the dialog that was answered, so the implementer can dismiss it.
 */
package events;

import android.content.DialogInterface;

/** The two answers of an error dialog: confirm, or try again. */
public interface ErrorListener {
    void onDialogConfirmed(DialogInterface dialog);

    void onDialogRetry(DialogInterface dialog);
}
