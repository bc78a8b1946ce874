/*
 * Reschedules itself on the activity's handler every 1000 ms. Each run records the player objects
 * for the current item and passes the player's position to updateProgress. It posts again whether
 * or not an item is current, so the loop runs until something removes it from the handler.
 */
package ui;

import androidx.media3.exoplayer.ExoPlayer;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.common.AppController;
import player.AudioPlayer;

/** Moves the playlist's seek bar with the playing item, once a second while the screen is resumed (kind 1). */
public final class ProgressTask implements Runnable {
    public final int kind;
    public final PlaylistActivity activity;

    public ProgressTask(int kind, PlaylistActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.currentItem != null) {
            // The AUDIO_PLAYER player is read for video items too, and its position is the one
            // shown.
            ExoPlayer player = activity.appController.getPlayer(AppController.AUDIO_PLAYER);
            if (activity.currentItem.mediaType.equals("VIDEO")) {
                activity.videoPlayer = player;
            } else {
                activity.audioPlayer = activity.appController.audioPlayer;
                // previousAudioPlayer is set only the first time, so it keeps the earliest audio
                // player seen.
                if (activity.previousAudioPlayer == null) activity.previousAudioPlayer = activity.audioPlayer;
            }
            // No duration is known before the item is loaded.
            if (player != null && player.getDuration() > 0) {
                PlaylistActivity.updateProgress(activity, player.getCurrentPosition());
            }
        }
        activity.handler.postDelayed(this, 1000);
    }
}
