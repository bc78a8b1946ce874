/*
 * Widens the held dialog's window to the parent's width while its height follows its content; the
 * handler is only stored.
 */
package app.tasks;

import android.os.Handler;
import android.view.ViewGroup;

import app.cardentry.QrResultDialog;

/** Once the popup dialog is laid out, its window is stretched to the screen width. */
public final class HandlerTask implements Runnable {
    public final QrResultDialog dialog;
    public final Handler handler;

    public HandlerTask(QrResultDialog dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void run() {
        // getWindow can return null when the dialog has no window, and the layout call is then
        // skipped.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
