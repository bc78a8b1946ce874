/*
 * Closes the dialog it holds when the animation it listens to ends, so the notice stays open for
 * the whole slide.
 */
package dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Closes the notice once its banner has slid away. */
public final class NoticeDismissListener extends AnimatorListenerAdapter {
    public final NoticeDialog dialog;

    public NoticeDismissListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismiss();
    }
}
