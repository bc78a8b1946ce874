// Stand-in for Media3's ExoPlayer: a player that keeps its playlist, play state and clock-driven position, decoding nothing.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;

import app.common.PlaybackListener;

import java.util.List;

public interface ExoPlayer extends androidx.media3.common.Player, util.PlayerControl {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0, REPEAT_MODE_ONE = 1, REPEAT_MODE_ALL = 2;
    long TIME_UNSET = -9223372036854775807L;

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new player, while Media3's Builder throws on a second build.
         */
        public ExoPlayer build() {
            return new androidx.media3.exoplayer.ExoPlayerImpl(context);
        }
    }

    void addListener(PlaybackListener listener);

    void removeListener(PlaybackListener listener);

    void setMediaItem(MediaItem item);

    void setMediaItems(List<MediaItem> items);

    void addMediaItem(MediaItem item);

    void clearMediaItems();

    int getMediaItemCount();

    MediaItem getCurrentMediaItem();

    int getCurrentMediaItemIndex();

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    int getPlaybackState();

    PlaybackException getPlayerError();

    long getCurrentPosition();

    long getDuration();

    void seekTo(long positionMs);

    void seekTo(int index, long positionMs);

    boolean hasNextMediaItem();

    void seekToNextMediaItem();

    void seekToPreviousMediaItem();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void setShuffleModeEnabled(boolean enabled);

    boolean getShuffleModeEnabled();

    void setVolume(float volume);

    float getVolume();
}
