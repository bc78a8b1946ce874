package listeners;

import android.content.DialogInterface;

/** A dialog's button callback, given the dialog and the picked value. */
public interface ConfirmDialogListener extends DialogInterface.OnClickListener {
}
