package io.zenderen.zenderen.common;

import android.app.Application;

import java.io.File;

import androidx.media3.exoplayer.ExoPlayer;

import app.preferences.PreferenceStore;
import config.AppPreferences;
import io.zenderen.zenderen.database.AppDatabase;
import player.AudioPlayer;
import player.VideoPlayer;

/**
 * The Application: the database, the players the screens share, the bound music service and the
 * sleep timer of the current session.
 */
public class AppController extends Application {
    /** Player id of the audio player in getPlayer. */
    public static final int AUDIO_PLAYER = 10003;

    public AppDatabase database;
    public app.download.DownloadQueue downloadQueue;
    public AudioPlayer audioPlayer;
    public VideoPlayer videoPlayer;
    public MusicService musicService;
    public final PlayerState mainPlayerState = new PlayerState();
    public final PlayerState instPlayerState = new PlayerState();
    public com.bumptech.glide.k imageLoader;
    public boolean sleepTimerEnabled;
    public int sleepTimerSeconds;

    /** Whether one of the two synced players (main and instrumental) is playing. */
    public static final class PlayerState {
        public boolean playing;

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceStore.init(this);
        database = AppDatabase.getInstance(this);
        downloadQueue = new app.download.DownloadQueue(this);
        imageLoader = com.bumptech.glide.b_2.d(this);
    }

    /** Drops the cached files (media fetched with the old download key among them). */
    public void clearCache() {
        deleteContents(getCacheDir());
    }

    public static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteContents(file);
            file.delete();
        }
    }

    /** Reloads the stored login and settings after they changed. */
    public void refresh() {
        AppPreferences.load();
    }

    public ExoPlayer getPlayer(int id) {
        return id == AUDIO_PLAYER ? audioPlayer : videoPlayer;
    }

    /** Stops and drops the audio player; the video player is released by its screen. */
    public void stopPlayback() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
        mainPlayerState.setPlaying(false);
        instPlayerState.setPlaying(false);
        if (musicService != null) {
            musicService.stopForeground(true);
            musicService.isForeground = false;
        }
    }

    /** A logged-out start: nothing keeps playing and the sleep timer is off. */
    public void resetSession() {
        stopPlayback();
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        sleepTimerEnabled = false;
        sleepTimerSeconds = 0;
    }
}
