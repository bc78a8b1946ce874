// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class LinearSmoothScroller {
    public final Context context;
    public int f = -1;

    public LinearSmoothScroller(Context context) {
        this.context = context;
    }

    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference == -1) return boxStart - viewStart;
        if (snapPreference == 1) return boxEnd - viewEnd;
        // Any other preference acts as snap-to-any; the real class throws.
        int dtStart = boxStart - viewStart;
        if (dtStart > 0) return dtStart;
        int dtEnd = boxEnd - viewEnd;
        return Math.min(dtEnd, 0);
    }

    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
