/*
 * Carries a single Activity, set once in the constructor and never replaced.
 */
package app.base;

import android.app.Activity;

/** Holds the activity that a dialog action finishes. */
public final class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }
}
