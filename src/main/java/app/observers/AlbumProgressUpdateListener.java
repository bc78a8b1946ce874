/*
 * Runs on each animation frame, copying the animator's integer value into the register screen's
 * progress bar; the activity is reached through the owning listener.
 */
package app.observers;

import android.animation.ValueAnimator;

/** Moves the register screen's progress bar with the animator's value (0 to 100). */
public final class AlbumProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final AlbumRegisterAnimatorListener owner;

    public AlbumProgressUpdateListener(int kind, AlbumRegisterAnimatorListener owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Frames after the views are gone are skipped; the animated value must be an Integer for
        // the cast to work.
        if (owner.activity.binding != null) {
            owner.activity.binding.progressBar.setProgress((Integer) animator.getAnimatedValue());
        }
    }
}
