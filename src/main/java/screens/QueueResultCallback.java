/*
 * Checks the Cast device's answer to a queue jump and logs it unless it reports success.
 */
package screens;

import castactions.QueueAction;
import com.google.android.gms.common.api.ResultCallback;
import logging.AppLogger;

/** The Cast device's answer to a queue jump: status 0 is done, any other status is logged. */
public final class QueueResultCallback implements ResultCallback {
    public final QueueAction action;

    public QueueResultCallback(QueueAction action) {
        this.action = action;
    }

    @Override
    public void onResult(Object result) {
        // Only an Integer equal to 0 counts as done; any other object, including null, is logged.
        if (!Integer.valueOf(0).equals(result)) {
            AppLogger.log("Cast queue jump failed: " + result);
        }
    }
}
