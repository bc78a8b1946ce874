// Stand-in for the Cast framework's CastContext (shrunk): no cast devices are ever found (a() = NO_DEVICES_AVAILABLE).
package f4;

import android.content.Context;

public final class b_2 {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** getCastState */
    public int a() {
        return NO_DEVICES_AVAILABLE;
    }
}
