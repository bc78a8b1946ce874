/*
 * Image span that draws a drawable resource, optionally tinted with one color, placed near the
 * text baseline without making the line taller.
 */
package app.cardentry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TintedImageSpan extends ImageSpan {

    /**
     * Weak, so the tinted copy can be reclaimed; getTintedDrawable rebuilds it whenever the
     * reference is missing or cleared.
     */
    public WeakReference cachedDrawable;
    /**
     * Null when built with the two-argument constructor, which draws the drawable untinted.
     */
    public Integer tintColor;

    public TintedImageSpan(Context context, int drawableRes, int tintColor) {
        super(context, drawableRes);
        this.tintColor = tintColor;
    }

    public final Drawable getTintedDrawable() {
        Reference ref = this.cachedDrawable;
        Drawable drawable = (ref != null) ? (Drawable) ref.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            Integer color = this.tintColor;
            if (color != null) {
                // mutate() gives this span its own drawable state so the filter does not tint
                // other users of the same resource; SRC_IN keeps the drawable's alpha shape and
                // fills it with the color.
                drawable = drawable.mutate();
                drawable.setColorFilter(new PorterDuffColorFilter(color.intValue(), PorterDuff.Mode.SRC_IN));
            }
            this.cachedDrawable = new WeakReference(drawable);
        }
        return drawable;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable tintedDrawable = getTintedDrawable();
        canvas.save();
        int descent = y + paint.getFontMetricsInt().descent;
        // Puts the drawable's bottom half a descent below the baseline: baseline 100, descent 8
        // and bounds bottom 40 give 108 - 40 - 4 = 64.
        canvas.translate(x, ((descent - tintedDrawable.getBounds().bottom) - (paint.getFontMetricsInt().descent / 2)) - 0);
        tintedDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = getTintedDrawable().getBounds();
        // Copies the paint's own metrics so the span never changes the line height set by the
        // text.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            fontMetricsInt.ascent = paintMetrics.ascent;
            fontMetricsInt.descent = paintMetrics.descent;
            fontMetricsInt.top = paintMetrics.top;
            fontMetricsInt.bottom = paintMetrics.bottom;
        }
        // Width is bounds.right, which is the full drawable width when the bounds start at 0.
        return bounds.right;
    }

    public TintedImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }
}
