/*
 * When a hide animation on an album row ends, this queues a SwitchTask to run 500 ms later and
 * records it in the holder's pendingHide. AlbumItemViewHolder.setLoadingState can then remove it
 * from the handler before it runs.
 */
package app.adapter;

import app.tasks.SwitchTask;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideAnimatorListener extends AnimatorListenerAdapter
{
    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);

        // 500ms 후 실행
        SwitchTask task  = new SwitchTask( 13 ,  this);
        AlbumItemViewHolder viewHolder = this.owner;
        viewHolder.pendingHide = task;
        viewHolder.handler.postDelayed(task, 500);
    }
    public HideAnimatorListener(AlbumItemViewHolder viewHolder) { super(); this.owner = viewHolder; }

    public final AlbumItemViewHolder owner;
}
