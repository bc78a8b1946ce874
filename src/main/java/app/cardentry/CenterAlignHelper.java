package app.cardentry;

import android.content.Context;
import android.util.DisplayMetrics;

import d2.x_2;

public final class CenterAlignHelper extends x_2 {

    public final float baseSize;

    public CenterAlignHelper(Context context) {
        super(context);
        this.baseSize = 25.0f;
    }

    /** 뷰의 중심을 영역의 중심에 맞추는 이동량. */
    @Override // d2.x_2
    public final int a(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // This shifts the view center onto the box center. A view at 100..300 in a box at 0..1000
        // gives 500 − 200 = 300. Integer division truncates odd sizes.
        return ((boxEnd - boxStart) / 2) + boxStart - (((viewEnd - viewStart) / 2) + viewStart);
    }

    @Override // d2.x_2
    public final float d(DisplayMetrics displayMetrics) {
        // Returns 25 divided by densityDpi, so 420 dpi gives about 0.0595.
        float densityDpi = displayMetrics.densityDpi;
        return this.baseSize / densityDpi;
    }
}
