/*
 * A plain holder with no behavior; whoever fills it pairs each button view with the Message it
 * posts, along with the dialog and handler.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/** An alert's three buttons, the message each one posts, and the handler that dismisses it. */
public class DialogButtonController {
    public View positiveButton, negativeButton, neutralButton;
    public Message positiveMessage, negativeMessage, neutralMessage;
    public Handler handler;
    public DialogInterface dialog;
}
