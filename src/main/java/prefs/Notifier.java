/*
 * with makes a new Notifier on every call. remove dismisses its argument only when it is a
 * DialogInterface and ignores anything else, null included.
 */
package prefs;

import android.content.Context;
import android.content.DialogInterface;

/** Takes a finished dialog off the screen of the given context. */
public final class Notifier {
    public final Context context;

    private Notifier(Context context) {
        this.context = context;
    }

    public static Notifier with(Context context) {
        return new Notifier(context);
    }

    public void remove(Object dialog) {
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
    }
}
