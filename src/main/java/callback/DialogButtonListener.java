/*
 * onClick dismisses the dialog given at construction on every tap, whatever kind holds.
 */
package callback;

import android.app.Dialog;
import android.view.View;

/** Kind 9: the close button of a dialog. */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogButtonListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
