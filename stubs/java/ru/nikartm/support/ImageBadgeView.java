// Stand-in for nikartm's ImageBadgeView: an ImageView with a count badge; x.v holds the badge state.
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.badge.BadgeState;
import app.holder.BadgeHolder;

public class ImageBadgeView extends ImageView {
    public final Badge x = new Badge();
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and text size are fixed here; nikartm's view reads them from its XML attributes,
        // which this stub ignores.
        circle.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(getResources().getDisplayMetrics().density * 10);
    }

    public static final class Badge {
        public final Object v = new BadgeHolder();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BadgeState state = (BadgeState) ((BadgeHolder) x.v).state;
        if (!state.visible) return;
        float r = text.getTextSize();
        float cx = getWidth() - r, cy = r;
        canvas.drawCircle(cx, cy, r, circle);
        canvas.drawText(state.count > 99 ? "99+" : String.valueOf(state.count), cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
