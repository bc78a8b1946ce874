/*
 * Two small callbacks share one class: accept logs every Throwable under one tag with the same
 * message, and onClick dismisses the dialog whichever button was pressed.
 */
package A0;

import android.content.DialogInterface;
import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/** Merged small callbacks: 26 logs a failed song request, 28 closes the release notice. */
public final class LogOrDismissCallback implements Consumer<Throwable>, DialogInterface.OnClickListener {
    public final int kind;

    public LogOrDismissCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable e) {
        Log.e("TAG_ZENDEREN", "song request failed", e);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
