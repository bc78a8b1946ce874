/*
 * Holds only the activity to be closed, fixed at construction.
 */
package observers;

import android.app.Activity;

/** Closes its activity once the awaited work is done. */
public final class FinishObserver {
    public final Activity activity;

    public FinishObserver(Activity activity) {
        this.activity = activity;
    }
}
