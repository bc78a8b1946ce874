/*
 * Forwards the events of one of the two ExoPlayer instances held by a ListAdapter, kind 0 for
 * exoPlayer and any other kind for instPlayer. State and position changes go to ListAdapter's
 * static handlers, tagged with the player's name, and an error marks that player's state as not
 * playing. A play-when-ready change is acted on only by the listener of the player that
 * AppPreferences marks as leading. That listener copies the flag to the other player, updates the
 * screen and, on step 5, may move to the next item. A playing change sets up or stops synced
 * playback through PlaybackHelper.
 */
package app.listeners;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import app.common.PlaybackListener;
import app.common.PlaybackPosition;
import config.AppPreferences;
import app.viewmodel.TranslationViewModel;
import com.google.android.gms.internal.measurement.PlaybackHelper;
import io.zenderen.zenderen.models.MediaModel;
import io.zenderen.zenderen.models.PlaybackStateModel;

/** Forwards the events of the main player (kind 0) or of the inst player to the player screen. */
public final class PlayerEventListener implements PlaybackListener {
    public final int kind;
    public final ListAdapter playerHost;

    public PlayerEventListener(ListAdapter playerHost, int kind) {
        this.kind = kind; this.playerHost = playerHost;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (kind) {
            // The string tells the shared handler which player raised the event, so one handler
            // serves both listeners.
            case 0: ListAdapter.handlePlaybackState(playerHost, "exoPlayer", playbackState); break;
            default: ListAdapter.handlePlaybackState(playerHost, "instPlayer", playbackState); break;
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlaybackPosition newPosition) {
        switch (kind) {
            case 0: ListAdapter.handlePositionChange(playerHost, "exoPlayer", newPosition, reason); break;
            default: ListAdapter.handlePositionChange(playerHost, "instPlayer", newPosition, reason); break;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (kind) {
            // An error only clears the playing flag of the matching state; nothing here retries or
            // prepares the player.
            case 0: playerHost.appController.mainPlayerState.setPlaying(false); break;
            default: playerHost.appController.instPlayerState.setPlaying(false); break;
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int step, boolean playWhenReady) {
        switch (kind) {
            case 0:
                // The main listener acts only while mainPlayerActive is true, and the inst
                // listener only while it is false. So exactly one of them drives the flag at a
                // time, and the copy it sets on the other player is ignored by that player's
                // listener instead of being mirrored back.
                if (AppPreferences.getInstance().mainPlayerActive) {
                    if (AppPreferences.getInstance().mainPlayerActive) {
                        ExoPlayer instPlayer = playerHost.instPlayer;
                        if (instPlayer != null) {
                            instPlayer.setPlayWhenReady(playWhenReady);
                        }
                    }
                    playerHost.updatePlayState(playWhenReady);
                    // On step 5 the resume index becomes -1 and the playWhenReady branch is
                    // skipped. The next item starts only if the player exists, the state LiveData
                    // holds a value, and PlaybackHelper.mayPlayNext returns true.
                    if (step == 5) {
                        playerHost.resumeIndex = -1;
                        PlaybackStateModel nowPlayingModel = (PlaybackStateModel) TranslationViewModel.getStateLiveData().getValue();
                        if (playerHost.exoPlayer != null && nowPlayingModel != null) {
                            boolean isMainPlaying = PlaybackHelper.mayPlayNext(playerHost.appController, true);
                            if (isMainPlaying) {
                                playerHost.playNextItem();
                            }
                        }
                    } else if (playWhenReady) {
                        // When playback is requested on any step other than 5,
                        // PlaybackHelper.alignSyncedPlayers brings the players into line.
                        PlaybackHelper.alignSyncedPlayers(playerHost.appController);
                    }
                }
                break;
            default:
                if (!AppPreferences.getInstance().mainPlayerActive) {
                    if (!AppPreferences.getInstance().mainPlayerActive) {
                        ExoPlayer exoPlayer = playerHost.exoPlayer;
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(playWhenReady);
                        }
                    }
                    playerHost.updatePlayState(playWhenReady);
                    if (step == 5) {
                        playerHost.resumeIndex = -1;
                        PlaybackStateModel nowPlayingModel = (PlaybackStateModel) TranslationViewModel.getStateLiveData().getValue();
                        if (playerHost.instPlayer != null && nowPlayingModel != null) {
                            // mayPlayNext gets false here and true in the main branch, so it knows
                            // which player finished.
                            boolean isInstPlaying = PlaybackHelper.mayPlayNext(playerHost.appController, false);
                            if (isInstPlaying) {
                                playerHost.playNextItem();
                            }
                        }
                    } else if (playWhenReady) {
                        PlaybackHelper.alignSyncedPlayers(playerHost.appController);
                    }
                }
                break;
        }
    }

    @Override
    public final void onPlayingChanged(int state, boolean playerReady) {
        // Both kinds run identical code, so a change on either player re-evaluates sync for both
        // players.
        switch (kind) {
            case 0:
                // With sync on and a current media that is not live, both players go through
                // PlaybackHelper.addSyncedPlayer. A live media, no media, or sync off goes through PlaybackHelper.stopSync instead.
                if (AppPreferences.getInstance().syncEnabled) {
                    MediaModel nowPlayingModel = playerHost.currentMedia;
                    if (nowPlayingModel != null && !nowPlayingModel.isLive) {
                        PlaybackHelper.addSyncedPlayer(playerHost.exoPlayer);
                        PlaybackHelper.addSyncedPlayer(playerHost.instPlayer);
                    } else {
                        PlaybackHelper.stopSync(playerHost.appController);
                    }
                } else {
                    PlaybackHelper.stopSync(playerHost.appController);
                }

                break;
            default:
                if (AppPreferences.getInstance().syncEnabled) {
                    MediaModel nowPlayingModel = playerHost.currentMedia;
                    if (nowPlayingModel != null && !nowPlayingModel.isLive) {
                        PlaybackHelper.addSyncedPlayer(playerHost.exoPlayer);
                        PlaybackHelper.addSyncedPlayer(playerHost.instPlayer);
                    } else {
                        PlaybackHelper.stopSync(playerHost.appController);
                    }
                } else {
                    PlaybackHelper.stopSync(playerHost.appController);
                }

                break;
        }
    }
}
