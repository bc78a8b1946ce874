// Stand-in for AndroidViewAnimations' Techniques: the fade effects the app plays.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public enum Techniques {
    /**
     * Only the four fade effects; the library's enum has many more, such as Bounce and Shake.
     */
    FadeIn, FadeOut, FadeInDown, FadeOutUp;

    Animator animatorFor(View view) {
        float shift = view.getHeight() / 4f;
        AnimatorSet set = new AnimatorSet();
        switch (this) {
            case FadeIn:
                set.play(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
                break;
            case FadeOut:
                set.play(ObjectAnimator.ofFloat(view, "alpha", 1, 0));
                break;
            case FadeInDown:
                set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1), ObjectAnimator.ofFloat(view, "translationY", -shift, 0));
                break;
            default:
                set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0), ObjectAnimator.ofFloat(view, "translationY", 0, -shift));
        }
        return set;
    }
}
