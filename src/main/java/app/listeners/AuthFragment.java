/*
 * A base for screens that keep a LoadingDialog field and implement proceed for what follows the
 * check.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;

/** A screen that checks the member before going on; a loading dialog covers the check. */
public abstract class AuthFragment extends BaseFragment {
    /** The loading dialog shown while the check runs. */
    public static final class LoadingDialog extends Dialog {
        public LoadingDialog(Context context) {
            super(context);
        }

        public boolean isClosed() {
            // Also true before the first show, since it only negates isShowing.
            return !isShowing();
        }

        public void close() {
            dismiss();
        }
    }

    public LoadingDialog loadingDialog;

    /** Goes on once the check passed. */
    public abstract void proceed();
}
