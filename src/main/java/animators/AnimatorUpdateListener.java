/*
 * Each update writes fields of the shared IndicatorAnimator before the listener is told, so the
 * listener always reads current values.
 */
package animators;

import android.animation.ValueAnimator;

import animbase.IndicatorAnimator;

/**
 * Copies the animated values into the animator (kind 0 colours, 1 colours and radii, 2 the x of
 * the selected dot), then tells the indicator's listener.
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorAnimator animator;
    public final int kind;
    public final Object listener;

    public AnimatorUpdateListener(IndicatorAnimator animator, int kind, Object listener) {
        this.animator = animator;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            // Kind 2 takes getAnimatedValue(), the animator's first value, which must be an
            // Integer.
            animator.x = (Integer) animation.getAnimatedValue();
        } else {
            animator.color = (Integer) animation.getAnimatedValue("animate_color");
            animator.colorReverse = (Integer) animation.getAnimatedValue("animate_color_reverse");
            if (kind == 1) {
                animator.radius = (Integer) animation.getAnimatedValue("animate_radius");
                animator.radiusReverse = (Integer) animation.getAnimatedValue("animate_radius_reverse");
            }
        }
        // An AnimatorUpdateListener gets the animation itself, a Runnable just runs, and any other
        // listener, null included, is skipped.
        if (listener instanceof ValueAnimator.AnimatorUpdateListener) {
            ((ValueAnimator.AnimatorUpdateListener) listener).onAnimationUpdate(animation);
        } else if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }
}
