// Stand-in for androidx.activity.result.ActivityResult (t = resultCode, v = data).
package androidx.activity.result;

import android.content.Intent;

/**
 * Not Parcelable here, unlike AndroidX's ActivityResult.
 */
public final class ActivityResult {
    public final int t;
    public final Intent v;

    public ActivityResult(int resultCode, Intent data) {
        t = resultCode;
        v = data;
    }
}
