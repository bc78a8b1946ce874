/*
 * A Runnable whose type picks its job: 0 makes the activity refresh its insets, and any other type
 * sets exitPressed back to FALSE.
 */
package observers;

import io.zenderen.zenderen.activity.MainActivity;

/** 0: insets are applied again after picture-in-picture; 1: the back-press exit window closes. */
public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int type;

    public ActivityRunnable(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            activity.refreshInsets();
        } else {
            activity.exitPressed = Boolean.FALSE;
        }
    }
}
