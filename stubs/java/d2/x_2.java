// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller (a = calculateDtToFit, d = calculateSpeedPerPixel).
package d2;

import android.content.Context;
import android.util.DisplayMetrics;

public class x_2 {
    public final Context context;
    public int f = -1;

    public x_2(Context context) {
        this.context = context;
    }

    public int a(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference == -1) return boxStart - viewStart;
        if (snapPreference == 1) return boxEnd - viewEnd;
        int dtStart = boxStart - viewStart;
        if (dtStart > 0) return dtStart;
        int dtEnd = boxEnd - viewEnd;
        return Math.min(dtEnd, 0);
    }

    public float d(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
