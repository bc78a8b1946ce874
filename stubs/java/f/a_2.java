// Stand-in for androidx.activity.result.ActivityResult (t = resultCode, v = data).
package f;

import android.content.Intent;

public final class a_2 {
    public final int t;
    public final Intent v;

    public a_2(int resultCode, Intent data) {
        t = resultCode;
        v = data;
    }
}
