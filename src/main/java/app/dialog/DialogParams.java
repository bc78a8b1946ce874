/*
 * Mutable fields read by AlertDialogBuilder.create; cancelable starts true and the others stay
 * null until set.
 */
package app.dialog;

import android.content.DialogInterface;

/** What an alert shows: its message, whether it can be cancelled, and its one button. */
public final class DialogParams {
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
