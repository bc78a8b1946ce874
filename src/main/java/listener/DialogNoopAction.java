/*
 * Closes the dialog whatever button is pressed; kind does not change what happens.
 */
package listener;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog. */
public final class DialogNoopAction implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogNoopAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
