/*
 * Sets each animated integer as a margin of videoContainer in the rl_player_video constraint set
 * of the player's motionLayout. Kind 0 checks for a null binding and only edits the constraint
 * set. Any other kind reads the binding without that check and then calls updateState, so the
 * motion layout applies the edited set at once.
 */
package app.listeners;

import android.animation.ValueAnimator;

import app.databinding.PlayerVideoBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.ArrayList;

public final class PlayerVideoAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PlayerVideoFragment fragment;

    public PlayerVideoAnimationListener(PlayerVideoFragment playerVideoFragment, int kind) {
        this.kind = kind;
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ArrayList playlist = PlayerVideoFragment.playlist;
                // The animator must produce Integer values, otherwise this cast throws
                // ClassCastException.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                PlayerVideoBinding binding = playerVideoFragment.binding;
                if (binding != null) {
                    binding.motionLayout.getConstraintSet(R.id.rl_player_video).setMargin(playerVideoFragment.binding.videoContainer.getId(), 4, intValue);
                }
                return;
            default:
                ArrayList playlist2 = PlayerVideoFragment.playlist;
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // This branch has no null check, so it may run only while the fragment's binding
                // exists.
                playerVideoFragment.binding.motionLayout.getConstraintSet(R.id.rl_player_video).setMargin(playerVideoFragment.binding.videoContainer.getId(), 4, intValue2);
                B.y_2 motionLayout = playerVideoFragment.binding.motionLayout;
                // The edited set is passed back to updateState under the same id, so the new
                // margin takes effect without waiting for a transition.
                motionLayout.updateState(R.id.rl_player_video, motionLayout.getConstraintSet(R.id.rl_player_video));
                return;
        }
    }
}
