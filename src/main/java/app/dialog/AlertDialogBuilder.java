/*
 * Records the button in params and builds a fresh platform AlertDialog from them on every create,
 * so a later change to params only affects dialogs built after it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Collects an alert's parts in params and shows it as a platform AlertDialog. */
public class AlertDialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns this so calls can be chained before show.
     */
    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    /**
     * Always builds a new dialog through create, shows it and returns it so the caller can dismiss
     * it later.
     */
    public final AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public final AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setMessage(params.message)
                .setCancelable(params.cancelable)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .create();
    }
}
