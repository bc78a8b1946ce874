/*
 * Applies each animated integer as the bottom margin of the player binding's contentView through
 * AppHelper.setMargins, with left, top and right fixed at 0. Both kind branches do the same, and a
 * null binding skips that frame.
 */
package app.listeners;

import android.animation.ValueAnimator;

import app.databinding.PlayerBinding;

public final class BottomPaddingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PlayerFragment fragment;

    public BottomPaddingAnimationListener(PlayerFragment playerFragment, int kind) {
        this.kind = kind;
        this.fragment = playerFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                PlayerFragment playerFragment = this.fragment;
                // getAnimatedValue must be an Integer, so the animator has to produce int values;
                // for example, ValueAnimator.ofInt(0, 120) moves the bottom margin from 0 to 120.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                PlayerBinding playerBinding = playerFragment.binding;
                if (playerBinding != null) {
                    com.google.gson.internal.sql.AppHelper.setMargins(playerBinding.contentView, 0, 0, 0, intValue);
                }
                return;
            default:
                PlayerFragment playerFragment2 = this.fragment;
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                PlayerBinding playerBinding2 = playerFragment2.binding;
                if (playerBinding2 != null) {
                    com.google.gson.internal.sql.AppHelper.setMargins(playerBinding2.contentView, 0, 0, 0, intValue2);
                }
                return;
        }
    }
}
