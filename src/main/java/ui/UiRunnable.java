/*
 * Posted to update the playlist screen's play button. run chooses the icon from the isPlaying
 * value captured at construction, not from the player's current state.
 */
package ui;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.PlaylistActivity;

/** Sets the playlist screen's play button to pause while playing, to play otherwise (kind 1). */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final PlaylistActivity activity;
    /**
     * Fixed when the runnable is made, so a later state change needs a new runnable.
     */
    public final boolean isPlaying;

    public UiRunnable(int kind, PlaylistActivity activity, boolean isPlaying) {
        this.kind = kind;
        this.activity = activity;
        this.isPlaying = isPlaying;
    }

    @Override
    public void run() {
        // Not playing: the icon updateNowPlayingView resets the button to.
        activity.binding.playButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : R.drawable.ic_pause);
    }
}
