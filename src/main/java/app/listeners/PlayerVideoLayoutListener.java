/*
 * Reacts to layout changes of the video player. Kind 0 records the new width and height on the
 * fragment and resets layoutAttempts, then posts PlayerVideoTask mode 1, but only when the size
 * really changed. Any other kind posts PlayerVideoTask mode 2 when the width changes to a positive
 * value. Posting runs the task on the view's queue after the current layout call returns.
 */
package app.listeners;

import android.view.View;

import app.databinding.PlayerVideoBinding;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.ArrayList;

public final class PlayerVideoLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final PlayerVideoFragment fragment;

    public PlayerVideoLayoutListener(PlayerVideoFragment playerVideoFragment, int kind) {
        this.kind = kind;
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        switch (this.kind) {
            case 0:
                PlayerVideoBinding binding = playerVideoFragment.binding;
                // Zero or negative sizes are ignored. For example, left 0, right 1080, top 0,
                // bottom 608 against old 0, 0, 720, 405 gives width 1080 and height 608, which
                // differ, so the fields update and the task is posted.
                if (binding != null && right > left && bottom > top) {
                    int width = right - left;
                    if (width != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        playerVideoFragment.videoWidth = width;
                        playerVideoFragment.videoHeight = bottom - top;
                        // layoutAttempts goes back to 0 for each new size.
                        playerVideoFragment.layoutAttempts = 0;
                        view.post(new PlayerVideoTask(playerVideoFragment, binding, 1));
                    }
                }
                return;
            default:
                ArrayList playlist = PlayerVideoFragment.playlist;
                int width2 = right - left;
                // A change in height alone does not trigger this branch.
                if (width2 > 0 && width2 != oldRight - oldLeft) {
                    PlayerVideoBinding binding2 = playerVideoFragment.binding;
                    view.post(new PlayerVideoTask(playerVideoFragment, binding2, 2));
                }
                return;
        }
    }
}
