/*
 * Holds one Activity reference, fixed at construction.
 */
package hosts;

import android.app.Activity;

/** The activity a delegate works for. */
public final class ActivityRef {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
