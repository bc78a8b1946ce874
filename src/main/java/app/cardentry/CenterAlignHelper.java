/*
 * Smooth scroller that lands the target item centered in the visible area, moving at a fixed pace
 * scaled by screen density.
 */
package app.cardentry;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterAlignHelper extends LinearSmoothScroller {

    public final float baseSize;

    public CenterAlignHelper(Context context) {
        super(context);
        this.baseSize = 25.0f;
    }

    /** 뷰의 중심을 영역의 중심에 맞추는 이동량. */
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Box center minus view center: view 100..300 and box 0..1000 give 500 - 200 = 300; halves
        // round toward zero and snapPreference is ignored.
        return ((boxEnd - boxStart) / 2) + boxStart - (((viewEnd - viewStart) / 2) + viewStart);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: at 420 dpi, 25/420 ≈ 0.06, so 1000 px take about 60 ms.
        float densityDpi = displayMetrics.densityDpi;
        return this.baseSize / densityDpi;
    }
}
