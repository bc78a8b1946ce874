/*
 * Callbacks that a player's owner implements; onPositionDiscontinuity gets the new spot as a
 * PlaybackPosition, and the last two take a number before the flag.
 */
package app.common;

import androidx.media3.common.PlaybackException;

/** A player's events (media3 Player.Listener). */
public interface PlaybackListener {
    void onPlaybackStateChanged(int playbackState);

    void onPositionDiscontinuity(int reason, PlaybackPosition newPosition);

    void onPlayerError(PlaybackException error);

    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onPlayingChanged(int state, boolean playerReady);
}
