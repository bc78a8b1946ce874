/*
 * Plays a list of videos on one player and drives its on-screen controls. SwiperFragment fills the
 * static videoList and playlist side by side before navigating here. O builds media items from
 * videoList, finds the index of card_no in playlist, seeks there and requests the card's detail,
 * which VideoInfo shows as the title. HideTimer fades the controls three seconds after each
 * setControlsVisible(true), and applyFullScreen and PipController set both full-screen flags
 * together before resizing the video. SleepTimer counts appController.sleepTimerSeconds down to
 * pause playback, and E cancels both timers and releases the player.
 */
package io.zenderen.zenderen.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Rational;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Arrays;

import app.binding.PlayerMenuBinding;
import app.databinding.PlayerVideoBinding;
import app.delegate.MultiTypeDelegate;
import api.ZenderenApi;
import app.listeners.BaseFragment;
import app.listeners.PlayerVideoLayoutListener;
import app.listeners.PlayerVideoMenuClickListener;
import app.listeners.PlayerVideoTask;
import app.viewmodel.ApiLiveData;
import network.ApiClient;
import io.zenderen.zenderen.models.SwiperItem;
import castclient.RemoteClient;
import config.AppPreferences;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.CardContent;

/**
 * The video player: the playlist's videos on one player from the "card_no" argument's, with full
 * screen, picture-in-picture and a menu (cast, watch on PC, speed, sleep timer). Controls hide after
 * three seconds.
 */
public class PlayerVideoFragment extends BaseFragment implements DialogInterface.OnClickListener {
    /** Titles of the menu sheet's current options (speeds while the speed menu is open). */
    public static final ArrayList optionList = new ArrayList();
    /**
     * Each minute count pairs with the label at the same index in sleepTimerLabels; for example,
     * index 2 is 60 minutes and sleep_timer_60.
     */
    public static final ArrayList sleepTimerMinutes = new ArrayList(Arrays.asList(15, 30, 60, 90, 120));
    public static final ArrayList sleepTimerLabels = new ArrayList(Arrays.asList(R.string.sleep_timer_15, R.string.sleep_timer_30,
            R.string.sleep_timer_60, R.string.sleep_timer_90, R.string.sleep_timer_120));
    /** The video URLs of the playlist, in order. */
    public static final ArrayList videoList = new ArrayList();
    /**
     * Holds cards in the same order as videoList, so playlist entry i is the card whose video is
     * media item i.
     */
    public static final ArrayList playlist = new ArrayList();
    /**
     * An index into this array is also the choice index of the speed dialog, and onClick reads
     * SPEEDS[which] directly.
     */
    public static final double[] SPEEDS = {0.5, 0.75, 1.0, 1.25, 1.5, 2.0};

    public PlayerVideoBinding binding;
    public ExoPlayer player;
    public MultiTypeDelegate typeDelegate;
    public final PipController pipController = new PipController(this);
    public HideTimer hideTimer;
    public SleepTimer sleepTimer;
    public com.google.android.gms.cast.framework.CastContext castContext;
    public RemoteClient castClient;
    public Object currentItem;
    public CardContent currentVideo;
    public CardContent videoInfo;
    public String playerVersion = "1.3.9";
    /**
     * applyFullScreen and PipController always write fullscreen and fullScreen together, while
     * FullscreenClick flips only fullScreen before its task runs. isSeeking and isMenuOpen each
     * stop HideTimer from hiding the controls.
     */
    public boolean fullscreen, fullScreen, pipMode, isLocked, isSeeking, isMenuOpen, pcViewAvailable, playerSettingEnabled;
    public int positionSeconds, screenWidth, videoWidth, videoHeight, layoutAttempts;
    public Dialog bottomSheet;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_player_video, group, false);
        return binding.y;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        // The width is read once, and the inline video height is computed from it.
        screenWidth = s().getDisplayMetrics().widthPixels;
        typeDelegate = dialogHelper;
        hideTimer = new HideTimer(this);
        playerSettingEnabled = AppPreferences.playerSettingEnabled;
        // MainActivity moves its items and checks it as the app's player.
        player = new media.PlayerImpl(activity);
        binding.controlsOverlay.setOnClickListener(new ControlsClick(this));
        binding.menuButton.setOnClickListener(new MenuClick(this));
        binding.fullscreenButton.setOnClickListener(new FullscreenClick(this));
        // A new size of the video's frame applies full screen again (PlayerVideoTask 1); a new width
        // refreshes the controls (task 2).
        binding.videoContainer.addOnLayoutChangeListener(new PlayerVideoLayoutListener(this, 0));
        binding.controlsOverlay.addOnLayoutChangeListener(new PlayerVideoLayoutListener(this, 1));
        castContext = new com.google.android.gms.cast.framework.CastContext(activity);
        // Watching on PC asks the server for a code in the member's name.
        pcViewAvailable = device.DeviceInfo.hasToken();
        // Media items must exist before the seek below, because seekTo picks an item by its index
        // in the loaded list.
        reloadVideo();
        int cardNo = A != null ? A.getInt("card_no") : 0;
        // Every card whose id equals card_no triggers a seek, so with duplicates the last one
        // wins; with no match, no seek is made from here.
        for (int i = 0; i < playlist.size(); i++) {
            if (((SwiperItem) playlist.get(i)).id == cardNo) player.seekTo(i, 0L);
        }
        // This runs after the seek, so currentItem and positionSeconds describe the card just
        // chosen.
        updateVideo();
        // A missing album_no or card_no is sent as 0.
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class).getCardDetail(device.DeviceInfo.getAccessToken(),
                A != null ? A.getInt("album_no") : 0, cardNo), CardContent.class).e(t(), new VideoInfo(this, cardNo));
    }

    /** The options of the playing video: cast, watch on PC, speed, sleep timer. */
    public final void showMenu() {
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
        sheet.setContentView(R.layout.dialog_video_menu);
        // A row's position in this array is the index its listener receives: 0 cast, 1 PC view, 2
        // speed, 3 sleep timer.
        int[] rows = {R.id.menu_cast, R.id.menu_pc_view, R.id.menu_speed, R.id.menu_sleep_timer};
        for (int i = 0; i < rows.length; i++) {
            sheet.findViewById(rows[i]).setOnClickListener(new PlayerVideoMenuClickListener(this, sheet, i));
        }
        sheet.show();
    }

    public final void reloadVideo() {
        // Clearing first keeps the player's items one-to-one with videoList and in order, which
        // the index lookups in O and updateVideo rely on.
        player.clearMediaItems();
        for (Object url : videoList) player.addMediaItem(MediaItem.fromUri(String.valueOf(url)));
        player.prepare();
        player.setPlayWhenReady(true);
        updateVideo();
        // Showing the controls also restarts the three-second hide countdown.
        setControlsVisible(true);
    }

    /** The playlist changed: the same position goes on in the new list. */
    public final void reloadPlaylist() {
        // The index and position are read before reloadVideo clears and rebuilds the items.
        int index = player.getCurrentMediaItemIndex();
        long position = player.getCurrentPosition();
        reloadVideo();
        // If the new list is too short, for example index 5 in a list of 4, no seek is made and
        // playback stays wherever reloadVideo left it.
        if (index < player.getMediaItemCount()) player.seekTo(index, position);
    }

    public final void updateVideo() {
        int index = player.getCurrentMediaItemIndex();
        // An index outside playlist, such as when playlist is shorter than the media list, leaves
        // currentItem null.
        currentItem = index >= 0 && index < playlist.size() ? playlist.get(index) : null;
        // Converts to whole seconds by integer division, so 12,345 ms becomes 12.
        positionSeconds = (int) (player.getCurrentPosition() / 1000L);
    }

    public final void setControlsVisible(boolean visible) {
        binding.controlsOverlay.setAlpha(visible ? 1.0F : 0.0F);
        // Cancelling first means an older countdown cannot hide controls that were just shown. The
        // countdown restarts only while the player is unlocked and not in picture-in-picture.
        hideTimer.cancel();
        if (visible && !isLocked && !pipMode) hideTimer.start();
    }

    public final void refreshControls() {
        setControlsVisible(!pipMode);
    }

    /** p is the player's collapse progress: the controls fade out as it collapses. */
    public final void applyProgress(float p) {
        binding.motionLayout.progress = p;
        // For example, p 0.25 gives alpha 0.75, and at 1 the controls are fully transparent.
        binding.controlsOverlay.setAlpha(1.0F - p);
    }

    public final void onPipModeChanged(boolean inPip) {
        pipMode = inPip;
        setControlsVisible(!inPip);
    }

    /** The video's shape, within the range picture-in-picture allows. */
    public final Rational getAspectRatio() {
        // The ratio is width over height, clamped between 1/2.39 and 2.39, and is 16:9 when there
        // is no height. For example, 1920x1080 gives 1.7778, and 400x2000 gives 0.2, which is
        // raised to about 0.4184.
        float ratio = videoHeight > 0 ? Math.max(1 / 2.39F, Math.min(2.39F, videoWidth / (float) videoHeight)) : 16 / 9F;
        // The ratio is kept to thousandths, so 1.7778 becomes 1778/1000 and 0.4184 becomes
        // 418/1000.
        return new Rational(Math.round(ratio * 1000), 1000);
    }

    public final void exitFullscreen() {
        applyFullScreen(false);
    }

    public final void applyFullScreen(boolean full) {
        fullscreen = full;
        // Both flags are set so every reader of either one agrees.
        fullScreen = full;
        updateOrientation(full);
        updatePlayerLayout();
    }

    public final void updateOrientation(boolean full) {
        // Sensor landscape allows either landscape side; otherwise the screen is held in portrait.
        activity.setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Full screen fills the window; otherwise the video is as high as its shape at full width. */
    public final void updatePlayerLayout() {
        ViewGroup.LayoutParams params = binding.videoContainer.getLayoutParams();
        // Uses integer math: a 1920x1080 video on a screen 1080 pixels wide gets 1080*1080/1920 =
        // 607 pixels of height. A width of 0 is treated as 1, so the division never divides by
        // zero.
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : videoHeight * screenWidth / Math.max(1, videoWidth);
        binding.videoContainer.setLayoutParams(params);
    }

    public final boolean getPlayerSetting() {
        // Returns the value captured in O, which applyPlayerSetting does not change.
        return playerSettingEnabled;
    }

    public final void applyPlayerSetting(boolean enabled) {
        // Only the stored preference changes; this fragment's playerSettingEnabled keeps its value
        // until O reads it again.
        AppPreferences.playerSettingEnabled = enabled;
    }

    /** A bottom sheet with the given layout; its view is returned for the caller to fill. */
    public final View showBottomSheet(int layoutId) {
        // The view is inflated with no parent, because setContentView on the dialog gives it one.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        bottomSheet = new Dialog(activity);
        bottomSheet.setContentView(view);
        bottomSheet.getWindow().setGravity(Gravity.BOTTOM);
        bottomSheet.show();
        // While isMenuOpen is true, HideTimer's finish leaves the controls visible.
        isMenuOpen = true;
        return view;
    }

    /** "SPEED": the playback speeds, the chosen one applied to the player. */
    public final void showOptionDialog(String type) {
        // The list is rebuilt from SPEEDS each time, so option i always names SPEEDS[i]: "0.5x",
        // "0.75x", "1.0x", "1.25x", "1.5x", "2.0x".
        optionList.clear();
        for (double speed : SPEEDS) optionList.add(speed + "x");
        new AlertDialog.Builder(activity).setItems((CharSequence[]) optionList.toArray(new CharSequence[0]), this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((androidx.media3.exoplayer.ExoPlayerImpl) player).setPlaybackParameters(new androidx.media3.common.PlaybackParameters((float) SPEEDS[which]));
        dialog.dismiss();
    }

    /** Counts appController.sleepTimerSeconds down; at zero the video pauses and the timer is off. */
    public final void startSleepTimerCountdown(PlayerMenuBinding menuBinding) {
        // Any running countdown is cancelled first, so two never run at once.
        if (sleepTimer != null) sleepTimer.cancel();
        sleepTimer = new SleepTimer(this, menuBinding);
        sleepTimer.start();
    }

    public static void updateSleepTimerView(PlayerMenuBinding menuBinding, boolean enabled) {
        // An activated title and a visible close button mark the timer as running; when the timer
        // is off, the close button is removed from the layout with GONE.
        menuBinding.title.setActivated(enabled);
        menuBinding.closeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void E() {
        super.E();
        // Each field is null-checked because O may not have set it. Cancelling the sleep timer
        // before release keeps its finish from touching the player afterwards.
        if (hideTimer != null) hideTimer.cancel();
        if (sleepTimer != null) sleepTimer.cancel();
        if (player != null) player.release();
    }

    /** Keeps the picture-in-picture window in step with full screen. */
    public static final class PipController {
        public final PlayerVideoFragment fragment;

        public PipController(PlayerVideoFragment fragment) {
            this.fragment = fragment;
        }

        public void update(boolean fullScreen) {
            // Unlike applyFullScreen, this leaves the requested orientation alone and only resizes
            // the video.
            fragment.fullScreen = fullScreen;
            fragment.fullscreen = fullScreen;
            fragment.updatePlayerLayout();
        }
    }

    public static final class HideTimer extends CountDownTimer {
        public final PlayerVideoFragment fragment;

        public HideTimer(PlayerVideoFragment fragment) {
            // The interval equals the total, so the timer does nothing until onFinish at 3000 ms.
            super(3000L, 3000L);
            this.fragment = fragment;
        }

        @Override
        public void onTick(long remaining) {
        }

        @Override
        public void onFinish() {
            // The controls are not hidden once the view is gone, or while a seek is under way or a
            // menu is open.
            if (fragment.binding != null && !fragment.isSeeking && !fragment.isMenuOpen) fragment.binding.controlsOverlay.setAlpha(0.0F);
        }
    }

    public static final class SleepTimer extends CountDownTimer {
        public final PlayerVideoFragment fragment;
        public final PlayerMenuBinding menuBinding;

        public SleepTimer(PlayerVideoFragment fragment, PlayerMenuBinding menuBinding) {
            // The long multiplication keeps large second counts from overflowing int; for example,
            // 900 seconds runs for 900,000 ms with a tick each second.
            super(fragment.appController.sleepTimerSeconds * 1000L, 1000L);
            this.fragment = fragment;
            this.menuBinding = menuBinding;
        }

        @Override
        public void onTick(long remaining) {
            // Writes the remaining whole seconds back to the shared count, so a new countdown
            // resumes from there; about 10 s into 900, it holds about 890.
            fragment.appController.sleepTimerSeconds = (int) (remaining / 1000L);
        }

        @Override
        public void onFinish() {
            // Clears the shared timer state, pauses playback and turns the menu row off.
            fragment.appController.sleepTimerEnabled = false;
            fragment.appController.sleepTimerSeconds = 0;
            fragment.player.setPlayWhenReady(false);
            updateSleepTimerView(menuBinding, false);
        }
    }

    /** The menu button opens the video's options. */
    public static final class MenuClick implements View.OnClickListener {
        public final PlayerVideoFragment fragment;

        public MenuClick(PlayerVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.showMenu();
        }
    }

    /** The full-screen button enters full screen or leaves it (PlayerVideoTask 1 applies it). */
    public static final class FullscreenClick implements View.OnClickListener {
        public final PlayerVideoFragment fragment;

        public FullscreenClick(PlayerVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The flag is flipped immediately; the posted task runs after this click returns.
            fragment.fullScreen = !fragment.fullScreen;
            view.post(new PlayerVideoTask(fragment, fragment.binding, 1));
        }
    }

    /** The server's detail of the video on screen: it becomes the current video and shows its title. */
    public static final class VideoInfo implements androidx.lifecycle.Observer {
        public final PlayerVideoFragment fragment;
        public final int cardNo;

        public VideoInfo(PlayerVideoFragment fragment, int cardNo) {
            this.fragment = fragment;
            this.cardNo = cardNo;
        }

        @Override
        public void onChanged(Object value) {
            // A null result, or one that arrives after the view is gone, is dropped.
            if (value == null || fragment.binding == null) return;
            // Both fields point to the same object.
            fragment.currentVideo = fragment.videoInfo = (CardContent) value;
            // The requested card number is written onto the detail, whatever value the server
            // sent.
            fragment.currentVideo.cardNo = cardNo;
            fragment.binding.titleText.setText(fragment.currentVideo.title);
        }
    }

    /** A tap on the video shows the controls again. */
    public static final class ControlsClick implements View.OnClickListener {
        public final PlayerVideoFragment fragment;

        public ControlsClick(PlayerVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // This also restarts the hide countdown.
            fragment.setControlsVisible(true);
        }
    }
}
