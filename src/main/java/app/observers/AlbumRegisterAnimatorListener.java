/*
 * Chains the album-registration animations through two listener types. When a type-0 listener's
 * animation ends, it fades in the activity's progress layout and attaches a new type-1 listener.
 * When that fade ends, the type-1 listener fills the progress bar from 0 to 100 over two seconds
 * and hands each frame and the finish to other listeners. Start, cancel and repeat events do
 * nothing for any type, and both steps skip their work while the activity's binding is null.
 */
package app.observers;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;

public final class AlbumRegisterAnimatorListener implements Animator.AnimatorListener {

    /**
     * Selects the step run on animation end: 0 runs the fade-in, and every other value runs the
     * progress fill.
     */
    public final int type;
    public final AlbumRegisterActivity activity;

    public AlbumRegisterAnimatorListener(AlbumRegisterActivity activity, int type) {

        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        switch (this.type) {

            default:
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        switch (this.type) {

            case 0:

                fadeInProgressLayout(animator);
                return;
            default:

                startProgressFill(animator);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

        switch (this.type) {

            default:
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

        switch (this.type) {

            default:
        }
    }

    private void onAnimationStepA(Animator animator) {}

    private void fadeInProgressLayout(Animator animator) {

        // The 300 ms fade carries a listener of type 1, so the end of this fade starts
        // startProgressFill on the same activity.
        if(this.activity.binding!=null) YoYo.with(Techniques.FadeIn).duration(300).interpolate(new AccelerateDecelerateInterpolator()).withListener(new AlbumRegisterAnimatorListener(this.activity, 1)).playOn(this.activity.binding.progressLayout);
    }

    private void onAnimationStepB(Animator animator) {}

    private void onAnimationStepC(Animator animator) {}

    private void onAnimationStepD(Animator animator) {}

    private void onAnimationStepE(Animator animator) {}

    private void startProgressFill(Animator animator) {

        if(this.activity.binding!=null) {

            // The bar is made fully opaque and set to 1 before the 0-to-100 animator starts. The
            // update listener receives each animated value, and the reveal listener receives the
            // animator's end.
            this.activity.binding.progressBar.setProgress(1);
            this.activity.binding.progressBar.setAlpha(1.0f);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
            valueAnimator.setDuration(2000);
            valueAnimator.addUpdateListener(new AlbumProgressUpdateListener(0, this));
            valueAnimator.addListener(new AlbumRegisterRevealListener(this));
            valueAnimator.start();
        }
    }

    private void onAnimationStepF(Animator animator) {}
}
