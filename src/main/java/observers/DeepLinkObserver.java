/*
 * Receives the arguments parsed from a deep link and passes them to the activity's
 * handleNotificationTarget, the same way for both types.
 */
package observers;

import android.os.Bundle;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.activity.MainActivity;
import logging.AppLogger;

/** The arguments read from a deep link (0 from its URL, 1 from its extra bundle) go to the target handling. */
public final class DeepLinkObserver extends DisposableSingleObserver<Bundle> {
    public final MainActivity activity;
    public final int type;

    public DeepLinkObserver(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Bundle args) {
        activity.handleNotificationTarget(args);
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf keeps a null message from failing the log call; it logs "null" instead.
        AppLogger.log(String.valueOf(e.getMessage()));
    }
}
