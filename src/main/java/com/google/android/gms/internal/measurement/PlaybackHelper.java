/*
 * Drives the audio player and music service through the app controller: binding the service
 * mirrors the player's state into mainPlayerState, playAudio and pauseAudio start and stop
 * playback and update the shared play states, and a static list holds players kept in step. That
 * list is shared process-wide and keeps its players until stopSync clears it; alignSyncedPlayers
 * corrects drift only at the moment it runs, so it has to be called again as playback goes on.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collection;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;

/**
 * The app's playback helpers as the shrinker placed them: the music service, the audio player's
 * play and pause, and keeping the main and instrumental players at one position.
 */
public final class PlaybackHelper {
    /** Players kept in step while synced playback runs; the first is the reference. */
    private static final ArrayList<ExoPlayer> synced = new ArrayList<>();

    /** Binds the music service; the given connection is used when there is one. */
    public static void bindMusicService(Activity activity, AppController app, Object owner) {
        // An owner that is itself a ServiceConnection receives the callbacks; any other owner,
        // null included, gets a new Binding that reports to app.
        ServiceConnection connection = owner instanceof ServiceConnection ? (ServiceConnection) owner : new Binding(app);
        activity.bindService(new Intent(activity, MusicService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private static final class Binding implements ServiceConnection {
        private final AppController app;

        Binding(AppController app) {
            this.app = app;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The main play state becomes true only if an audio player exists and is playing when
            // the service connects.
            app.mainPlayerState.setPlaying(app.audioPlayer != null && ((ExoPlayer) app.audioPlayer).isPlaying());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            app.musicService = null;
        }
    }

    /** Plays url on the audio player, as a foreground music service. */
    public static void playAudio(AppController app, String url) {
        ExoPlayer player = app.getPlayer(AppController.AUDIO_PLAYER);
        if (player == null) return;
        MediaItem item = player.getCurrentMediaItem();
        // A new item is set and prepared only when nothing is loaded or the loaded mediaId differs
        // from url; otherwise the loaded item simply resumes.
        if (item == null || !item.mediaId.equals(url)) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
        }
        player.setPlayWhenReady(true);
        app.mainPlayerState.setPlaying(true);
        app.startService(new Intent(app, MusicService.class));
    }

    /** Pauses the audio player. */
    public static void pauseAudio(AppController app) {
        ExoPlayer player = app.getPlayer(AppController.AUDIO_PLAYER);
        if (player != null) player.setPlayWhenReady(false);
        // Both play states go false even when there is no audio player.
        app.mainPlayerState.setPlaying(false);
        app.instPlayerState.setPlaying(false);
    }

    /** Adds a player to synced playback. */
    public static void addSyncedPlayer(ExoPlayer player) {
        // Null and repeated players are ignored, so the first player added stays the reference.
        if (player != null && !synced.contains(player)) synced.add(player);
    }

    /** Ends synced playback (live media, or sync switched off). */
    public static void stopSync(AppController app) {
        synced.clear();
    }

    /** Brings the synced players to the first one's position when they drift more than 100 ms apart. */
    public static void alignSyncedPlayers(AppController app) {
        if (synced.size() < 2) return;
        long position = synced.get(0).getCurrentPosition();
        for (int i = 1; i < synced.size(); i++) {
            ExoPlayer other = synced.get(i);
            // With the reference at 10000 ms, a player at 10150 ms is 150 ms off and seeks to
            // 10000, while one at 10080 ms is left alone; with fewer than two players nothing
            // runs.
            if (Math.abs(other.getCurrentPosition() - position) > 100) other.seekTo(position);
        }
    }

    /** Whether playback may go on to the next item: not when the sleep timer has run out. */
    public static boolean mayPlayNext(AppController app, boolean mainPlayer) {
        // False only when the sleep timer is on and its seconds have run down to zero or below.
        return !(app.sleepTimerEnabled && app.sleepTimerSeconds <= 0);
    }

    /** The media number in front of "_" in an id such as "12_main". */
    public static String mediaNumber(String id) {
        // Keeps the text before the first underscore: 12_main gives 12, and an id with no
        // underscore comes back whole.
        return id.split("_")[0];
    }

    public static String mediaNumber(byte[] id) {
        return mediaNumber(new String(id, java.nio.charset.StandardCharsets.UTF_8));
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }
}
