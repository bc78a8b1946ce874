// Stand-in for the zhpan IndicatorView: one dot per page (settings in t, or in style then refresh()), the current one in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import indicator.IndicatorConfig;
import indicatorstyle.IndicatorStyle;

public class IndicatorView extends View {
    public final IndicatorConfig t = new IndicatorConfig();
    public final IndicatorStyle style = new IndicatorStyle();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private float offset;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** notifyDataChanged */
    public void d() {
        requestLayout();
        invalidate();
    }

    /** Takes the settings made through style. */
    public void refresh() {
        t.normalColor = style.primaryColor;
        t.checkedColor = style.secondaryColor;
        t.normalSliderWidth = style.itemWidth;
        t.checkedSliderWidth = style.itemWidth;
        t.sliderGap = style.spacing;
        t.slideMode = style.animationType;
        t.pageSize = style.count;
        d();
    }

    /** onPageSelected */
    public void b(int position) {
        current = position;
        offset = 0;
        invalidate();
    }

    /** onPageScrolled */
    public void c(int position, float positionOffset) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float w = t.pageSize * Math.max(t.normalSliderWidth, t.checkedSliderWidth) + Math.max(0, t.pageSize - 1) * t.sliderGap;
        setMeasuredDimension(resolveSize((int) Math.ceil(w), widthSpec), resolveSize((int) Math.ceil(t.normalSliderWidth), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every dot is a circle of the normal width, so checkedSliderWidth and slideMode change no
        // drawing; the zhpan view draws by its indicator style and slide mode.
        float r = t.normalSliderWidth / 2;
        float step = Math.max(t.normalSliderWidth, t.checkedSliderWidth) + t.sliderGap;
        for (int i = 0; i < t.pageSize; i++) {
            paint.setColor(i == current ? t.checkedColor : t.normalColor);
            canvas.drawCircle(r + i * step, getHeight() / 2f, r, paint);
        }
        if (t.pageSize > 1 && offset > 0) {
            paint.setColor(t.checkedColor);
            canvas.drawCircle(r + (current + offset) % t.pageSize * step, getHeight() / 2f, r, paint);
        }
    }
}
