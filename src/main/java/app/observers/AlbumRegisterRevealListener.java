/*
 * Runs the second step of the album register screen's reveal. When the earlier animator ends, it
 * fades the overlay out with YoYo and scales the content view in; the scale animation's end then
 * goes to AnimationCallbackListener kind 0, which carries on the chain. The activity is reached
 * through the owning AlbumRegisterAnimatorListener.
 */
package app.observers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import databinding.AlbumRegisterBinding;

/**
 * Animator listener that fades out the overlay and scales in the content
 * view of the album register screen once the preceding animation ends.
 */
public final class AlbumRegisterRevealListener extends AnimatorListenerAdapter {

    public final AlbumRegisterAnimatorListener owner;

    public AlbumRegisterRevealListener(AlbumRegisterAnimatorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AlbumRegisterActivity activity = owner.activity;
        AlbumRegisterBinding binding = activity.binding;
        // A null binding means the screen has no views to animate, so nothing runs.
        if (binding != null) {

            // Alpha is forced to 1 so the content is visible while it scales in.
            binding.contentView.setAlpha(1.0f);
            Techniques effect = Techniques.FadeOut;

            // YoYo starts the fade on the overlay and returns at once, so the fade runs alongside
            // the scale below, not before it.
            YoYo
                .with(effect)
                .duration(300)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(activity.binding.overlayView);
            // The content scales from 0 to full size around its own centre over 800 ms, while the
            // overlay fades out over 300 ms.
            Animation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Both animations use AccelerateDecelerateInterpolator, so each starts and ends
            // slowly.
            anim.setDuration(800);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            activity.binding.contentView.startAnimation(anim);
            // The listener is set right after startAnimation. Its end callback,
            // AnimationCallbackListener case 0, continues the sequence.
            anim.setAnimationListener(new AnimationCallbackListener(0, this));
        }
    }
}
