/*
 * Listener for one animator: only the end event acts, hiding the fragment's loading layer, while
 * start, cancel and repeat do nothing.
 */
package base;

import android.animation.Animator;
import android.view.View;

import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

/** Kind 0: the loading layer of the album register screen has faded out, so it goes away. */
public final class AnimationCallback implements Animator.AnimatorListener {
    public final AlbumRegisterFragment fragment;
    public final int kind;

    public AnimationCallback(AlbumRegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Animator calls onAnimationEnd after a cancel too, so a cancelled fade still hides the
        // layer; with a null binding there is no view to hide.
        if (fragment.binding != null) fragment.binding.layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
