/*
 * setProgress drives x, y and then this animation, and animatedValue joins the two axes into a
 * PointF. xCallback or yCallback can override one axis, and a value callback on this animation
 * still overrides the whole point through getValue.
 */
package anim.transform;

import android.graphics.PointF;

import handlers.DaoHolder;

/** A position given as separate x and y animations, each with its own value callback. */
public final class PathKeyframeAnimation extends BaseKeyframeAnimation {
    public final BaseKeyframeAnimation x;
    public final BaseKeyframeAnimation y;
    public DaoHolder xCallback;
    public DaoHolder yCallback;

    public PathKeyframeAnimation(BaseKeyframeAnimation x, BaseKeyframeAnimation y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void setProgress(float progress) {
        x.setProgress(progress);
        y.setProgress(progress);
        // The axes are updated before this animation notifies, so its listeners read the new x and
        // y.
        super.setProgress(progress);
    }

    @Override
    protected Object animatedValue() {
        float px = xCallback != null && xCallback.value != null ? ((Number) xCallback.value).floatValue() : ((Number) x.getValue()).floatValue();
        float py = yCallback != null && yCallback.value != null ? ((Number) yCallback.value).floatValue() : ((Number) y.getValue()).floatValue();
        return new PointF(px, py);
    }
}
