/*
 * Ends the register progress by hiding the bar and reloading the register screen taken from the
 * observer's target.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.observers.ResponseObserver;

/** The register progress has filled: the bar goes and the voice card plays again, now registered. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ResponseObserver observer;

    public AnimatorEndListener(int kind, ResponseObserver observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The observer's target must be a RegisterFragment, or this cast throws.
        RegisterFragment fragment = (RegisterFragment) observer.target;
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.reload();
    }
}
