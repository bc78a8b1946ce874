/*
 * Any button of the dialog, for either kind, dismisses it and does nothing more.
 */
package common;

import android.content.DialogInterface;

/** The release notice's confirm (kinds 22 and 23): it only closes the notice. */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
