/*
 * Finishes two kinds of view animation. Case 0 completes the album-register reveal: it enables the
 * action button, shows the info dialog unless that is switched off in preferences, installs the
 * next click handler, fades in a new logo and starts the progress bar fade. Any other case hands
 * the fullscreen audio player to its own fade-complete handler. The holder is cast according to
 * caseId, so the two must be paired correctly when the listener is built.
 */
package app.observers;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import config.AppPreferences;
import app.preferences.PreferenceStore;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import databinding.AlbumRegisterBinding;

/**
 * Shared Animation.AnimationListener. `caseId` selects the behaviour;
 * `holder` is the owning controller / pre-captured value. Only
 * onAnimationEnd does any work; the other two callbacks are no-ops.
 */
public final class AnimationCallbackListener implements Animation.AnimationListener {

    /**
     * Selects the branch in onAnimationEnd. Case 0 expects an AlbumRegisterRevealListener holder;
     * any other value expects a FullscreenAudioPlayerActivity.
     */
    public final int caseId;
    public final Object holder;

    public AnimationCallbackListener(int caseId, Object holder) {
        this.caseId = caseId;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (caseId) {
        case 0: {
            break;
        }
        case 1: {
            break;
        }
        default: {
            break;
        }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (caseId) {
        case 0: {
            AlbumRegisterRevealListener revealListener = (AlbumRegisterRevealListener) holder;
            AlbumRegisterActivity activity = revealListener.owner.activity;
            AlbumRegisterBinding binding = activity.binding;

            // Taps on the action button are re-enabled only once the reveal has finished.
            binding.actionButton.setClickable(true);
            AppPreferences.getInstance();
            PreferenceStore.getInstance();
            // A missing key reads as false, so the info dialog shows unless the flag was saved as
            // true.
            boolean skipDialog = PreferenceStore.prefs.getBoolean("IS_IGNORED_ALBUMREGISTER", false);
            if (!skipDialog) {
                activity.showInfoDialog();
            }
            binding.actionButton.setOnClickListener(new ClickListener(activity, 2));
            Techniques effect = Techniques.FadeIn;

            // The drawable is swapped before YoYo starts, so the 500 ms fade-in runs on the new
            // logo image.
            binding.logoView.setImageResource(R.drawable.daily_logo_re);
            YoYo
                .with(effect)
                .duration(500)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(binding.logoView);

            AlbumRegisterActivity.startFadeAnimation(binding.progressBar);
            return;
        }
        default: {
            // The holder must be that activity, or the cast throws ClassCastException.
            FullscreenAudioPlayerActivity.onFadeComplete((FullscreenAudioPlayerActivity) holder);
            return;
        }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (caseId) {
        case 0: {
            break;
        }
        case 1: {
            break;
        }
        default: {
            break;
        }
        }
    }
}
