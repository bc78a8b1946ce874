/*
 * Dismisses the held dialog on any click of the view it is attached to, whatever kind it was built
 * with; the kind is only kept as a field.
 */
package app.observers;

import android.content.DialogInterface;
import android.view.View;

/** A close button or outside area of a dialog or sheet: every kind (0, 2, 3, 4, 7, 8) dismisses it. */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final DialogInterface dialog;

    public DialogDismissListener(int kind, DialogInterface dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
