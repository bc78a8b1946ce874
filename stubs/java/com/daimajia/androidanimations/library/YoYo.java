// Stand-in for AndroidViewAnimations' YoYo: plays a technique on a view with the given duration, pivot, interpolator and listener.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

public final class YoYo {
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static final class AnimationComposer {
        private final Techniques technique;
        private long duration = 1000;
        private float pivotX = Float.MAX_VALUE, pivotY = Float.MAX_VALUE;
        private Interpolator interpolator;
        private Animator.AnimatorListener listener;

        AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long millis) {
            duration = millis;
            return this;
        }

        /** Float.MAX_VALUE keeps the view's own pivot. */
        public AnimationComposer pivot(float x, float y) {
            pivotX = x;
            pivotY = y;
            return this;
        }

        public AnimationComposer interpolate(Interpolator value) {
            interpolator = value;
            return this;
        }

        public AnimationComposer withListener(Animator.AnimatorListener value) {
            listener = value;
            return this;
        }

        /**
         * Returns the animator itself; the library wraps it in a YoYoString handle.
         */
        public Animator playOn(View view) {
            if (pivotX != Float.MAX_VALUE) view.setPivotX(pivotX);
            if (pivotY != Float.MAX_VALUE) view.setPivotY(pivotY);
            Animator animator = technique.animatorFor(view);
            animator.setDuration(duration);
            if (interpolator != null) animator.setInterpolator(interpolator);
            if (listener != null) animator.addListener(listener);
            animator.start();
            return animator;
        }
    }
}
