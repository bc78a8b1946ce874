// Stand-in for Media3's ExoPlayerImpl: real player state, the position moving with SystemClock; nothing is decoded.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import app.common.PlaybackListener;
import app.common.PlaybackPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExoPlayerImpl implements ExoPlayer {
    public final Context context;
    private final ArrayList<PlaybackListener> listeners = new ArrayList<>();
    private final ArrayList<MediaItem> items = new ArrayList<>();
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long basePosition;
    private long baseTime;
    private float speed = 1f;
    private float volume = 1f;
    private int repeatMode;
    private boolean shuffle;
    private final Random random = new Random();
    private androidx.media3.common.TrackSelectionParameters trackParameters = new androidx.media3.common.TrackSelectionParameters();

    public ExoPlayerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem item) {
        setMediaItems(List.of(item));
    }

    @Override
    public void setMediaItems(List<MediaItem> list) {
        items.clear();
        items.addAll(list);
        index = 0;
        basePosition = 0;
        baseTime = SystemClock.elapsedRealtime();
        if (items.isEmpty() && state != STATE_IDLE) setState(STATE_ENDED);
    }

    @Override
    public void addMediaItem(MediaItem item) {
        items.add(item);
        if (state == STATE_ENDED) setState(STATE_READY);
    }

    @Override
    public void clearMediaItems() {
        setMediaItems(List.of());
    }

    @Override
    public int getMediaItemCount() {
        return items.size();
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return items.isEmpty() ? null : items.get(index);
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return index;
    }

    @Override
    public void prepare() {
        setState(items.isEmpty() ? STATE_ENDED : STATE_READY);
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }

    /** The name the code calls setPlayWhenReady by. */
    public void t(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    @Override
    public void setPlayWhenReady(boolean value) {
        if (value == playWhenReady) return;
        boolean wasPlaying = isPlaying();
        rebase();
        playWhenReady = value;
        for (PlaybackListener l : new ArrayList<>(listeners)) l.onPlayWhenReadyChanged(1, value);
        if (wasPlaying != isPlaying()) playingChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public PlaybackException getPlayerError() {
        // Always null here, since no error is ever raised; the library returns the error that
        // stopped playback.
        return null;
    }

    @Override
    public long getCurrentPosition() {
        // The position grows without bound, for example 1000 + 2000 ms elapsed × speed 1.5 = 4000;
        // playback never ends or moves to the next item, unlike the library.
        return isPlaying() ? basePosition + (long) ((SystemClock.elapsedRealtime() - baseTime) * speed) : basePosition;
    }

    /** Nothing is decoded, so the length is never known. */
    @Override
    public long getDuration() {
        return TIME_UNSET;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(index, positionMs);
    }

    @Override
    public void seekTo(int newIndex, long positionMs) {
        index = newIndex;
        basePosition = Math.max(0, positionMs);
        baseTime = SystemClock.elapsedRealtime();
        PlaybackPosition at = new PlaybackPosition(index, basePosition);
        for (PlaybackListener l : new ArrayList<>(listeners)) l.onPositionDiscontinuity(1, at);
    }

    @Override
    public boolean hasNextMediaItem() {
        // REPEAT_MODE_ONE on the last item counts as having a next one here; the library treats it
        // as off and reports false.
        return repeatMode != REPEAT_MODE_OFF || shuffle && items.size() > 1 || index + 1 < items.size();
    }

    @Override
    public void seekToNextMediaItem() {
        if (items.isEmpty()) return;
        // REPEAT_MODE_ONE restarts the current item, and shuffle may pick the same index again;
        // the library moves on to the next item and follows a fixed shuffle order.
        if (repeatMode == REPEAT_MODE_ONE) seekTo(index, 0);
        else if (shuffle) seekTo(random.nextInt(items.size()), 0);
        else if (index + 1 < items.size()) seekTo(index + 1, 0);
        else if (repeatMode == REPEAT_MODE_ALL) seekTo(0, 0);
    }

    @Override
    public void seekToPreviousMediaItem() {
        if (index > 0) seekTo(index - 1, 0);
        else if (repeatMode == REPEAT_MODE_ALL && !items.isEmpty()) seekTo(items.size() - 1, 0);
        else seekTo(index, 0);
    }

    @Override
    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {
        shuffle = enabled;
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffle;
    }

    @Override
    public void setVolume(float value) {
        volume = value;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    public void setPlaybackParameters(androidx.media3.common.PlaybackParameters parameters) {
        rebase();
        speed = parameters.speed;
    }

    @Override
    public boolean isCommandAvailable(int command) {
        // Every command is reported as available, even with an empty playlist; the library reports
        // only the commands the current state allows.
        return true;
    }

    @Override
    public androidx.media3.common.TrackSelectionParameters getTrackSelectionParameters() {
        return trackParameters;
    }

    @Override
    public void setTrackSelectionParameters(androidx.media3.common.TrackSelectionParameters parameters) {
        trackParameters = parameters;
    }

    private void rebase() {
        basePosition = getCurrentPosition();
        baseTime = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        if (newState == state) return;
        boolean wasPlaying = isPlaying();
        rebase();
        state = newState;
        for (PlaybackListener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(newState);
        if (wasPlaying != isPlaying()) playingChanged();
    }

    private void playingChanged() {
        for (PlaybackListener l : new ArrayList<>(listeners)) l.onPlayingChanged(state, isPlaying());
    }
}
