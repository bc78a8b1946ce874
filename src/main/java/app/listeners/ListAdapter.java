/*
 * Keeps two ExoPlayers with the same playlist and sends every seek, repeat and shuffle change to
 * both, so their item index and position stay matched. Only the main player's events drive the
 * screen, through handlePlaybackState and handlePositionChange. trackNos and tracks are parallel
 * lists: tracks starts as nulls and fills in through onTrackLoaded as the subclass's loadTrack
 * answers arrive. showTrack binds the current track and asks for its lyrics, and the answer in
 * handle rebuilds the playlist view. The view fields must be set before O runs, because O attaches
 * listeners to them straight away; E releases both players.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.common.PlaybackPosition;
import backpress.BackPressListener;
import base.LyricCallback;
import base.TrackCallback;
import config.AppPreferences;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.control.PlayerCardLayout;
import io.zenderen.zenderen.models.MediaModel;
import io.zenderen.zenderen.models.PlaybackInfo;
import io.zenderen.zenderen.models.TrackModel;

/**
 * Base of the audio player screens. The subclass fills the view fields in onCreateView and
 * supplies tracks and lyrics; this class plays the playlist of the "track_nos" argument (from
 * "position") on the main player, with the instrumental player kept in step (the one heard chosen by
 * AppPreferences.instrumentalMode), and drives the
 * controls; the card's image opens the card viewer and maximize the full-screen player.
 * playerOptions holds the subclass's "Y"/"N" options.
 */
public abstract class ListAdapter extends BaseFragment implements View.OnClickListener, TrackCallback, LyricCallback {
    /** The player whose tracks play now, even under the full-screen player, whose switch changes the one heard at once. */
    public static ListAdapter playing;
    public final HashMap<String, String> playerOptions = new HashMap<>();
    /**
     * Copied in C from the inherited offlineAlbumListActivity.
     */
    public OfflineAlbumListActivity offlineActivity;

    public PlayerCardLayout playerCard;
    /**
     * Set in O to the same object as playerCard; toggleInfoPanel reads and writes the panel
     * progress through it.
     */
    public PlayerCardLayout motionLayout;
    public ImageView albumImage, albumThumbnail, lyricThumbnail;
    public View headerView, middleLayout, bottomButton, shareView, albumFilter, repeatButton, shuffleButton,
            minimizeButton, maximizeButton, playButton, playlistButton, nextButton, previousButton, dragHandle,
            miniPlayerBar, rewindButton, forwardButton, skipView, playlistView, lyricTouchArea;
    public TextView trackTitle, artistName, currentTime, totalTime;
    public RecyclerView lyricList;
    public ProgressBar loadingProgress;

    /**
     * exoPlayer plays each track's "main" file and instPlayer its "inst" file; both are built in O
     * and released in E.
     */
    public ExoPlayer exoPlayer;
    public ExoPlayer instPlayer;
    public MediaModel currentMedia;
    /** Track numbers of the playlist and the tracks loaded for them, by position. */
    public final ArrayList<Integer> trackNos = new ArrayList<>();
    public final ArrayList tracks = new ArrayList();
    /**
     * The playlist index to start at, read from "position" (default 0) when track_nos is given;
     * otherwise it stays -1.
     */
    public int resumeIndex = -1;
    /** -1 until the first download event counts the queue. */
    public int downloadTotal = -1;
    public int downloadDone;
    public String touchDownArea = "";
    public String touchUpArea = "";
    public float touchDownProgress;
    /**
     * Set by setPlayerReady from the main player's ready and buffering states.
     */
    public boolean playerReady;

    public abstract void resetPlayerView();

    public abstract void loadTrack(int position, int trackNo, TrackCallback trackCallback);

    public abstract void loadAlbum(int albumNo, TrackCallback trackCallback);

    public abstract void loadLyrics(int position, int trackNo, String type, LyricCallback lyricCallback);

    public abstract void likeLyric(int position, String lyricNo, LyricCallback lyricCallback);

    public abstract void bindTrackInfo(TrackModel track, PlaybackInfo playbackInfo);

    public abstract void setBackPressListener(BackPressListener listener);

    public abstract void setupPlaylist(ArrayList lyricLines, ArrayList tracks);

    public abstract void adjustLyricLayout();

    public abstract void setupLyricExtra(View lyric);

    public abstract Object getAdapter(Class c);

    public abstract MusicService getMusicService();

    public abstract void refreshLyrics();

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // Keeps the offline album activity reference once the base setup has run.
        offlineActivity = offlineAlbumListActivity;
    }

    @Override
    public void O(View view, Bundle savedInstanceState) {
        super.O(view, savedInstanceState);
        // Info panel toggles go through motionLayout, which is the card itself.
        motionLayout = playerCard;
        exoPlayer = new ExoPlayer.Builder(activity).build();
        instPlayer = new ExoPlayer.Builder(activity).build();
        // Marks this as the active player screen; E clears the mark only if no newer screen has
        // replaced it.
        playing = this;
        // The static handlers act only on events from "exoPlayer", so the instrumental player's
        // events change nothing on screen.
        exoPlayer.addListener(new PlayerEventListener(this, 0));
        instPlayer.addListener(new PlayerEventListener(this, 1));
        // Each of these controls must be non-null by now, or setOnClickListener throws.
        for (View control : new View[]{playButton, nextButton, previousButton, repeatButton, shuffleButton, rewindButton, forwardButton, minimizeButton, maximizeButton}) {
            control.setOnClickListener(this);
        }
        albumImage.setOnClickListener(this);
        playerCard.setOnTouchListener(new TouchHandler(0, this));
        Bundle args = A;
        // A track_nos array plays a fixed playlist; without it, arguments load the album named by
        // album_no, and with no arguments nothing is set up.
        if (args != null && args.getIntArray("track_nos") != null) {
            for (int trackNo : args.getIntArray("track_nos")) {
                trackNos.add(trackNo);
                // One null placeholder per track keeps tracks as long as trackNos, so
                // onTrackLoaded can set an entry by position.
                tracks.add(null);
            }
            resumeIndex = args.getInt("position", 0);
            for (int i = 0; i < trackNos.size(); i++) {
                // Both players get items in the same order, so one index means the same track on
                // both. Example: track 42 adds filesDir/media/42_main to exoPlayer and 42_inst to
                // instPlayer.
                exoPlayer.addMediaItem(MediaItem.fromUri(Uri.fromFile(mediaFile(trackNos.get(i), "main"))));
                instPlayer.addMediaItem(MediaItem.fromUri(Uri.fromFile(mediaFile(trackNos.get(i), "inst"))));
                // Track details are requested per position, and each answer comes back to
                // onTrackLoaded with that position.
                loadTrack(i, trackNos.get(i), this);
            }
            exoPlayer.seekTo(resumeIndex, 0L);
            instPlayer.seekTo(resumeIndex, 0L);
            // If the starting track is not loaded yet, showTrack only sets currentMedia and
            // returns; onTrackLoaded shows it once its answer arrives.
            showTrack(resumeIndex);
            exoPlayer.prepare();
            instPlayer.prepare();
            // The volumes are set before playback starts, so only the chosen player is heard from
            // the start.
            applyInstrumentalMode();
            exoPlayer.setPlayWhenReady(true);
        } else if (args != null) {
            loadAlbum(args.getInt("album_no"), this);
        }
    }

    @Override
    public void K() {
        super.K();
        // Applies the volumes again each time K runs, so a change made elsewhere to
        // AppPreferences.instrumentalMode takes effect here.
        applyInstrumentalMode();
    }

    /** Both players play in step; the full-screen player's switch chooses which of them is heard. */
    public final void applyInstrumentalMode() {
        // Example: with instrumentalMode true, exoPlayer is muted at 0 and instPlayer plays at
        // full volume 1.
        exoPlayer.setVolume(AppPreferences.instrumentalMode ? 0f : 1f);
        instPlayer.setVolume(AppPreferences.instrumentalMode ? 1f : 0f);
    }

    /** A downloaded track file: filesDir/media/<track>_<main|inst>. */
    public final File mediaFile(int trackNo, String part) {
        return new File(new File(activity.getFilesDir(), "media"), trackNo + "_" + part);
    }

    @Override
    public void onTrackLoaded(int position, Object track) {
        // Positions outside the list are dropped; this also drops every answer when the album_no
        // path left tracks empty.
        if (position < 0 || position >= tracks.size()) return;
        tracks.set(position, track);
        // Only the track now playing is redrawn; other answers are just stored.
        if (position == exoPlayer.getCurrentMediaItemIndex()) showTrack(position);
    }

    public final void showTrack(int position) {
        // currentMedia is replaced before the null check, so the card viewer buttons use the right
        // number even while the track is still loading.
        currentMedia = new MediaModel();
        currentMedia.id = trackNos.get(position);
        TrackModel track = (TrackModel) tracks.get(position);
        // A track not yet loaded shows nothing more; its later onTrackLoaded call runs this again.
        if (track == null) return;
        PlaybackInfo info = new PlaybackInfo();
        // The position, duration and playing state are taken from exoPlayer alone.
        info.position = exoPlayer.getCurrentPosition();
        info.duration = exoPlayer.getDuration();
        info.playing = exoPlayer.isPlaying();
        bindTrackInfo(track, info);
        // Lyrics are always requested as the "ORIGINAL" type, and the answer arrives through
        // handle.
        loadLyrics(position, trackNos.get(position), "ORIGINAL", this);
    }

    /** The lyric lines of the current track. */
    @Override
    public void handle(ArrayList lyricLines) {
        // The whole tracks list, nulls included, is passed along with the lyric lines.
        setupPlaylist(lyricLines, tracks);
        adjustLyricLayout();
    }

    @Override
    public void onClick(View view) {
        if (view == playButton) {
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
        } else if (view == nextButton) {
            playNextItem();
        } else if (view == previousButton) {
            // Every navigation goes to both players in the same order, so their indexes stay
            // equal.
            exoPlayer.seekToPreviousMediaItem();
            instPlayer.seekToPreviousMediaItem();
        } else if (view == repeatButton) {
            // Each tap moves the repeat mode from off to all to one, then back to off. Example:
            // from REPEAT_MODE_ALL the next tap gives REPEAT_MODE_ONE, and the button stays
            // selected.
            int mode = exoPlayer.getRepeatMode() == ExoPlayer.REPEAT_MODE_OFF ? ExoPlayer.REPEAT_MODE_ALL
                    : exoPlayer.getRepeatMode() == ExoPlayer.REPEAT_MODE_ALL ? ExoPlayer.REPEAT_MODE_ONE : ExoPlayer.REPEAT_MODE_OFF;
            exoPlayer.setRepeatMode(mode);
            instPlayer.setRepeatMode(mode);
            repeatButton.setSelected(mode != ExoPlayer.REPEAT_MODE_OFF);
        } else if (view == shuffleButton) {
            // The new state is read from exoPlayer and written to both players, so the button
            // follows exoPlayer.
            boolean on = !exoPlayer.getShuffleModeEnabled();
            exoPlayer.setShuffleModeEnabled(on);
            instPlayer.setShuffleModeEnabled(on);
            shuffleButton.setSelected(on);
        } else if (view == rewindButton || view == forwardButton) {
            // Ten seconds each way, never below 0. Example: at 4000 ms, rewind gives max(0, -6000)
            // = 0 and forward gives 14000.
            long target = Math.max(0L, exoPlayer.getCurrentPosition() + (view == forwardButton ? 10000L : -10000L));
            exoPlayer.seekTo(target);
            instPlayer.seekTo(target);
        } else if (view == minimizeButton) {
            toggleInfoPanel();
        } else if (view == albumImage || view == maximizeButton) {
            // The card's image opens the card viewer; maximize, the full-screen player of the card.
            Intent intent = new Intent(activity, view == albumImage ? CardViewActivity.class : FullscreenAudioPlayerActivity.class);
            // album_no falls back to 0 when there are no arguments; card_no is the number of the
            // track last passed to showTrack.
            intent.putExtra("album_no", A != null ? A.getInt("album_no") : 0);
            intent.putExtra("card_no", currentMedia.id);
            startActivity(intent);
        }
    }

    public final void setPlayerReady(boolean ready) {
        playerReady = ready;
        // The spinner is shown whenever the player is not ready.
        loadingProgress.setVisibility(ready ? View.GONE : View.VISIBLE);
    }

    public final void updatePlayState(boolean playing) {
        playButton.setSelected(playing);
        // The same state is also written to appController.mainPlayerState.
        appController.mainPlayerState.setPlaying(playing);
    }

    public final void playNextItem() {
        // Moves on when exoPlayer reports a next item or any repeat mode is on; at the end of the
        // list with repeat off, it stops playing instead.
        if (exoPlayer.hasNextMediaItem() || exoPlayer.getRepeatMode() != ExoPlayer.REPEAT_MODE_OFF) {
            exoPlayer.seekToNextMediaItem();
            instPlayer.seekToNextMediaItem();
        } else {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /** Which part of the card a touch is on: the info panel, the cover art, or the rest. */
    public final String findTouchArea(MotionEvent event) {
        Rect rect = new Rect();
        // INFO is checked first, so a touch where the panel overlaps the cover counts as INFO;
        // both checks compare screen coordinates from getRawX and getRawY with the global visible
        // rect.
        if (middleLayout.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY())) return "INFO";
        if (albumImage.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY())) return "CARD";
        return "MAIN";
    }

    /** Opens the info panel (progress 1) or closes it (progress 0). */
    public final void toggleInfoPanel() {
        // Any progress other than exactly 0, including partway through a slide, counts as open, so
        // the tap closes the panel.
        boolean open = motionLayout.getProgress() == 0;
        motionLayout.progress = open ? 1 : 0;
        middleLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        lyricList.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /** A voice card plays or pauses on a tap. */
    public final void playVoice(View view) {
        // Toggles play on exoPlayer, the same way as the play button.
        exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
    }

    public final void refresh() {
        refreshLyrics();
    }

    public static void handlePlaybackState(ListAdapter host, String player, int state) {
        if (!player.equals("exoPlayer")) return;
        if (state == ExoPlayer.STATE_READY) host.setPlayerReady(true);
        if (state == ExoPlayer.STATE_BUFFERING) host.setPlayerReady(false);
        // A finished item moves on through playNextItem, which stops at the end of the list when
        // repeat is off.
        if (state == ExoPlayer.STATE_ENDED) host.playNextItem();
    }

    public static void handlePositionChange(ListAdapter host, String player, PlaybackPosition position, int reason) {
        if (!player.equals("exoPlayer")) return;
        // The view is reset first, then the track at the new item index is shown.
        host.resetPlayerView();
        host.showTrack(position.mediaItemIndex);
    }

    /** The current track's files have arrived: play it from where the player is. */
    public static void onMediaDownloaded(ListAdapter host) {
        // Both players are prepared again; only exoPlayer is told to play.
        host.exoPlayer.prepare();
        host.instPlayer.prepare();
        host.exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void E() {
        super.E();
        // playing is cleared only if no other screen has taken it since.
        if (playing == this) playing = null;
        // The null checks cover E running when O never built the players.
        if (exoPlayer != null) exoPlayer.release();
        if (instPlayer != null) instPlayer.release();
    }
}
