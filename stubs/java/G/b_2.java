// Stand-in for androidx.core.content.ContextCompat.getColor (a).
package G;

import android.content.Context;

public final class b_2 {
    public static int a(Context context, int resId) {
        return context.getColor(resId);
    }
}
