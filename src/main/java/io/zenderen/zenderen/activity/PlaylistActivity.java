/*
 * Shows the playlist screen: a now-playing panel, four category tabs (audio, video, story, voice)
 * and a list the user can reorder, select and edit. onCreate reads the type and player status from
 * the launching intent, binds the music service, wires the adapter, drag helper and click
 * listeners, then picks a category and calls applyPlaylistType, which empties the list and
 * observes the view model's items for that type. Playback state arrives through EventBus events
 * received between onStart and onStop, and through a progress task posted on the handler from
 * onResume until onPause. Selection state lives in the fields and in each item's own flags, and
 * updateSelectionBar shows or hides the selection bar from hasSelection.
 */
package io.zenderen.zenderen.activity;

import utils.AppUtils;
import util.ErrorConsumer;
import util.PlayerControl;

import actions.DialogDismissAction;

import app.tasks.SwitchTask;

import runnables.ItemUpdateRunnable;

import ui.BackPressedCallback;
import app.observers.BaseActivity;
import app.observers.DragStartListener;
import ui.LoadResultObserver;
import ui.PlaylistClickListener;
import ui.PlaylistObserver;
import ui.ProgressTask;
import ui.SeekTouchListener;
import ui.UiRunnable;

import app.adapter.PlaylistAdapter;

import config.AppPreferences;

import player.AudioPlayer;

import databinding.PlaylistBinding;

import app.zenderen.callbacks.ViewRecycleReset;

import repository.PlaylistLoader;

import bindingutil.BindingInflater;

import app.delegate.MultiTypeDelegate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b_2;
import com.google.android.gms.internal.measurement.PlaybackHelper;
import com.google.gson.internal.sql.AppHelper;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import io.zenderen.zenderen.models.AudioTransitionEvent;
import io.zenderen.zenderen.models.CategoryCount;
import io.zenderen.zenderen.models.PlayWhenReadyEvent;
import io.zenderen.zenderen.models.PlaylistDeletedEvent;
import io.zenderen.zenderen.models.PlaylistItem;
import io.zenderen.zenderen.models.PlaylistSortEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.zenderen.zenderen.R;

public class PlaylistActivity extends BaseActivity {

    // XML 바인딩 객체
    public PlaylistBinding binding;

    /**
     * The same list instance is handed to the adapter in onCreate. applyPlaylistType clears it,
     * and the selection and transition handlers change the editMode, selected and playing flags of
     * its elements in place.
     */
    public final ArrayList<PlaylistItem> items = new ArrayList<>();

    /**
     * Read from the "playlist_type" extra in onCreate and replaced by applyPlaylistType;
     * closeWithResult compares it with "VIDEO".
     */
    public String playlistType;

    // 플레이어 관련 변수들

    // 오디오 플레이어 객체
    public AudioPlayer audioPlayer;
    /**
     * updateProgress compares its position with audioPlayer's and asks appController to realign
     * the players when the two drift apart.
     */
    public AudioPlayer previousAudioPlayer;
    /**
     * Fetched again from appController on each togglePlayback call, so it follows whatever player
     * the controller holds at that moment.
     */
    public ExoPlayer videoPlayer;

    /**
     * Refreshed from the view model in onCreate, in onResume and after each transition event; when
     * it is null, the empty player layout is shown instead of the panel.
     */
    public PlaylistItem currentItem;

    /**
     * Static, so the value from the last launch is shared by every instance and stays after this
     * screen is finished.
     */
    public static String playerStatus;

    /**
     * Parallel lists, so index i in categoryNames and index i in categoryLabels describe the same
     * category. onCreate clears both before filling them, so recreating the screen does not add
     * the entries twice.
     */
    public static final ArrayList<String> categoryNames = new ArrayList<>();
    public static final ArrayList<String> categoryLabels = new ArrayList<>();

    /**
     * selectItem copies this flag into every item and switches the edit header styling from it.
     */
    public boolean isEditMode = false;
    /**
     * At most one instance is queued on the handler: onResume removes the old one before posting a
     * new one, and onPause removes it.
     */
    public ProgressTask progressTask;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread here, so posted tasks run on the UI thread.
     */
    public final Handler handler = new Handler();

    public PlaylistAdapter adapter;

    /**
     * Every subscription started by loadPlaylistItems is added here; onDestroy disposes them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    // 액티비티 라이프사이클 관련 변수
    public static boolean isForeground = false;

    /**
     * Flipped by toggleSelectAll and reset to false by selectItem.
     */
    public boolean isAllSelected = false;
    public int selectedPosition = 0;
    /**
     * Set only by selectItem when a real position is given; updateSelectionBar reads it to decide
     * whether the selection bar is visible.
     */
    public boolean hasSelection = false;
    /** The number of selected items, counted again on each selection change. */
    public int selectedCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppHelper.logScreenView(this, "플레이리스트", "Playlist");
        binding = (PlaylistBinding) BindingInflater.setContentView(this, R.layout.activity_playlist);


        // requireNonNull throws when the activity is started without extras; each extra string
        // itself may still be null.
        playlistType = Objects.requireNonNull(getIntent().getExtras()).getString("playlist_type");
        playerStatus = Objects.requireNonNull(getIntent().getExtras()).getString("player_status");

        MultiTypeDelegate.applyEdgeToEdgeToGroup(this, getWindow(), binding.rootLayout);
        new MainActivity();
        currentItem = (PlaylistItem) mainViewModel.getNowPlaying().d();
        updateNowPlayingView(currentItem);

        getOnBackPressedDispatcher().a(this, new BackPressedCallback(1, this));

        PlaybackHelper.bindMusicService(this, appController, serviceConnection);

        // 플레이어 제목, 아티스트 명 자동 스크롤
        binding.titleText.setSelected(true);
        binding.artistText.setSelected(true);

        binding.seekBar.setOnTouchListener(new SeekTouchListener(1));

        // Vertical and not reversed, so the first item sits at the top.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(PlaylistActivity.this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the same items list that the selection and category methods change.
        adapter = new PlaylistAdapter(this, items, b_2.b(this).d(this), mainViewModel, new SwitchTask(7, this), this);
        binding.recyclerView.setAdapter(adapter);

        // The touch helper sends drag and swipe gestures on the list to this callback.
        // adapter.host is handed a listener that wraps the same helper, so rows can start drags
        // through it.
        ViewRecycleReset callback = new ViewRecycleReset(adapter, new DialogDismissAction(7, this));
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recyclerView);

        adapter.host = new DragStartListener(touchHelper, 0);

        // Every button shares PlaylistClickListener, and the number picks its action: 1 to 4 for
        // the tabs, 5 and 6 for the player controls, and 0 and 7 to 14 for the controls set later
        // in this method.
        binding.audioTab.setOnClickListener(new PlaylistClickListener(this, 1));
        binding.videoTab.setOnClickListener(new PlaylistClickListener(this, 2));
        binding.storyTab.setOnClickListener(new PlaylistClickListener(this, 3));
        binding.voiceTab.setOnClickListener(new PlaylistClickListener(this, 4));

        binding.playButton.setOnClickListener(new PlaylistClickListener(this, 5));
        binding.controlButton.setOnClickListener(new PlaylistClickListener(this, 6));

        // 카테고리 갯수 정의
        ArrayList<CategoryCount> categoryCounts = (ArrayList<CategoryCount>) mainViewModel.getCategories().d();
        // With no category data, each tab keeps the visibility set in its layout.
        if (categoryCounts != null && !categoryCounts.isEmpty()) {
            for (int i = 0; i < categoryCounts.size(); i++) {
                CategoryCount categoryCount = categoryCounts.get(i);

                // Types not listed here are ignored. VIDEO and VOICE tabs appear only for premium
                // users; AUDIO and STORY appear for everyone.
                switch (categoryCount.type) {
                    case "AUDIO":
                        AppUtils.setCategoryCount(categoryCount.count, binding.audioCountText);
                        binding.audioTab.setVisibility(View.VISIBLE);
                        break;

                    case "STORY":
                        AppUtils.setCategoryCount(categoryCount.count, binding.storyCountText);
                        binding.storyTab.setVisibility(View.VISIBLE);
                        break;

                    case "VIDEO":
                        AppPreferences.getInstance();
                        if (AppPreferences.isPremium) {
                            AppUtils.setCategoryCount(categoryCount.count, binding.videoCountText);
                            binding.videoTab.setVisibility(View.VISIBLE);
                        }
                        break;

                    case "VOICE":
                        AppPreferences.getInstance();
                        if (AppPreferences.isPremium) {
                            AppUtils.setCategoryCount(categoryCount.count, binding.voiceCountText);
                            binding.voiceTab.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }

        // 카테고리 지정
        if (currentItem == null || this.playlistType.isEmpty()) {
            // Runs when nothing is playing or no type was passed. Each visible tab overwrites
            // playlistType in turn, so the last match wins: AUDIO whenever its tab is visible,
            // otherwise VIDEO, STORY, then VOICE. For example, with only the story and voice tabs
            // visible, STORY is chosen.
            if (binding.voiceTab.getVisibility() == View.VISIBLE) {
                AppPreferences.getInstance();
                if (AppPreferences.isPremium) {
                    playlistType = "VOICE";
                }
            }

            if (binding.storyTab.getVisibility() == View.VISIBLE) {
                playlistType = "STORY";
            }

            if (binding.videoTab.getVisibility() == View.VISIBLE) {
                AppPreferences.getInstance();
                if (AppPreferences.isPremium) {
                    playlistType = "VIDEO";
                }
            }

            if (binding.audioTab.getVisibility() == View.VISIBLE) {
                playlistType = "AUDIO";
            }

        }

        // Called even when the type did not change, because it is also what loads the list for the
        // first time.
        applyPlaylistType(this.playlistType);

        // Each title id pairs with the description id at the same index, so both arrays must keep
        // the same length and order.
        int[] catTitleId = {R.string.category_title_audio, R.string.category_title_all, R.string.category_title_voice, R.string.category_title_video, R.string.category_title_photo, R.string.category_title_card, R.string.category_title_story};
        int[] catDescId = {R.string.category_id_audio, R.string.category_id_all, R.string.category_id_voice, R.string.category_id_video, R.string.category_id_photo, R.string.category_id_card, R.string.category_id_story};

        // 카테고리별 설명 데이터 리스트 생성
        categoryNames.clear();
        categoryLabels.clear();

        // The entry whose title equals the saved category puts its matching label into
        // categoryText; if no title matches, the text stays as the layout set it.
        for (int i = 0; i < catTitleId.length; i++) {
            categoryNames.add(getResources().getString(catTitleId[i]));
            categoryLabels.add(getResources().getString(catDescId[i]));
            AppPreferences.getInstance();
            if (categoryNames.get(i).equals(AppPreferences.getSavedCategory())) {
                binding.categoryText.setText(categoryLabels.get(i));
            }
        }

        binding.categoryText.setOnClickListener(new PlaylistClickListener(this, 0));

        AppHelper.tintAccent(this, binding.categoryIcon);

        binding.menuButton.setOnClickListener(new PlaylistClickListener(this, 7));
        binding.menuCancelButton.setOnClickListener(new PlaylistClickListener(this, 8));
        binding.menuConfirmButton.setOnClickListener(new PlaylistClickListener(this, 9));

        AppPreferences.getInstance();
        // For non-premium users the feature button is removed from the layout; otherwise it keeps
        // its layout visibility.
        if (!AppPreferences.isPremium) {
            binding.featureButton.setVisibility(View.GONE);
        }

        binding.editCancelButton.setOnClickListener(new PlaylistClickListener(this, 10));
        binding.closeButton.setOnClickListener(new PlaylistClickListener(this, 11));

        binding.featureButton.setOnClickListener(new PlaylistClickListener(this, 12));

        binding.optionButton.setOnClickListener(new PlaylistClickListener(this, 13));

        binding.moreButton.setOnClickListener(new PlaylistClickListener(this, 14));
    }

    /**
     * With an item, the player panel replaces the placeholder and ItemUpdateRunnable is run with
     * the item. runOnUiThread runs it at once when the call already comes from the main thread, as
     * from onCreate. With null, the placeholder and empty text appear and the play button gets the
     * pause icon.
     */
    public final void updateNowPlayingView(PlaylistItem item) {
        if (item != null) {
            binding.playerLayout.setVisibility(View.VISIBLE);
            binding.emptyPlayerLayout.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.artistText.setVisibility(View.VISIBLE);

            binding.emptyText.setVisibility(View.GONE);
            runOnUiThread(new ItemUpdateRunnable(11, this, item));
        } else {
            binding.playerLayout.setVisibility(View.GONE);
            binding.emptyPlayerLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.artistText.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Returns RESULT_OK with an empty intent. For every type except VIDEO the decor view gets the
     * light status bar flag, which replaces any other system UI flags set on it.
     */
    public final void closeWithResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        if (!playlistType.equals("VIDEO")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * PlaylistLoader runs as a callable on the computation scheduler, and its result is observed
     * through AndroidSchedulers. LoadResultObserver receives the result along with autoPlayTarget,
     * and failures go to ErrorConsumer. The subscription is kept in disposables.
     */
    public final void loadPlaylistItems(ArrayList items, PlaylistItem autoPlayTarget) {
        PlaylistLoader loader = new PlaylistLoader(mainViewModel.repository, items, 1);
        Disposable disposable = new SingleFromCallable<>(loader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.a())
                .subscribe(new LoadResultObserver(this, autoPlayTarget, 0), new ErrorConsumer(16));

        disposables.add(disposable);
    }

    /**
     * selectionInfo becomes INVISIBLE rather than GONE, so it keeps its space while the layout and
     * menu collapse.
     */
    public final void updateSelectionBar() {
        if (hasSelection) {
            binding.selectionLayout.setVisibility(View.VISIBLE);
            binding.selectionMenu.setVisibility(View.VISIBLE);
            binding.selectionInfo.setVisibility(View.VISIBLE);
        } else {
            binding.selectionLayout.setVisibility(View.GONE);
            binding.selectionMenu.setVisibility(View.GONE);
            binding.selectionInfo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * position is -1 for no selection or an index in items; any other value makes ArrayList.get
     * throw. For example, selectItem(2) on five items clears all five, marks item 2 selected, sets
     * hasSelection and shows the bar.
     */
    public final void selectItem(int position) {
        isAllSelected = false;
        hasSelection = false;
        if (isEditMode) {
            AppHelper.tintAccent(this, binding.editIcon);
            binding.editLabel.setTextColor(getColor(R.color.accent));
            binding.editCancelButton.setVisibility(View.VISIBLE);
            binding.editHeader.setVisibility(View.GONE);
        } else {
            binding.editIcon.clearColorFilter();
            binding.editLabel.setTextColor(getColor(R.color.text_primary));
            binding.editCancelButton.setVisibility(View.GONE);
            binding.editHeader.setVisibility(View.VISIBLE);
        }

        // Every item is cleared first, so at most one item stays selected after this method.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).editMode = isEditMode;
            items.get(i).selected = false;
        }

        if (position == -1) {
            // 아무 item도 선택되지 않았으므로 위의 작업으로 종료
        } else {
            items.get(position).selected = true;
            hasSelection = true;
        }

        adapter.g();  // 변경된 데이터를 어댑터에 반영합니다.
        updateSelectionBar();
    }

    /**
     * Progress is a percentage, computed in long before the cast: a position of 30000 in a
     * duration of 120000 gives 3000000 / 120000 = 25.
     */
    public static void updateProgress(PlaylistActivity activity, long currentPosition) {    // Player의 Timeline -> Control Panel의 seekbar progress로 변환
        if (activity.currentItem.mediaType.equals("VIDEO")) {
            int progress = (int) ((currentPosition * 100) / ((AudioPlayer) activity.videoPlayer).getDuration());
            activity.binding.seekBar.setProgress(progress);
        } else {
            int progress = (int) ((currentPosition * 100) / activity.audioPlayer.getDuration());
            activity.binding.seekBar.setProgress(progress);
            // When the two audio players' positions differ by more than 100, appController is
            // asked to align them.
            if (Math.abs(activity.audioPlayer.getCurrentPosition() - activity.previousAudioPlayer.getCurrentPosition()) > 100) {
                PlaybackHelper.alignSyncedPlayers(activity.appController);
            }
        }

    }

    /**
     * Playback starts only when the player is idle and the caller passes false; every other case
     * pauses. For example, a paused audio player with isPlaying true still gets pauseAudio. When
     * the controller has no player, nothing happens.
     */
    public final void togglePlayback(boolean isPlaying) {
        if (currentItem.mediaType.equals("VIDEO")) {
            videoPlayer = appController.getPlayer(10003);
            if (videoPlayer != null) {
                if (!((PlayerControl) videoPlayer).isPlaying() && !isPlaying) {
                    ((PlayerControl) videoPlayer).setPlayWhenReady(true);
                } else {
                    ((PlayerControl) videoPlayer).setPlayWhenReady(false);
                }
            }
        } else {
            audioPlayer = appController.audioPlayer;
            if (audioPlayer != null) {
                if (!audioPlayer.isPlaying() && !isPlaying) {
                    // Audio is started from the current item's url, not resumed from the player
                    // directly.
                    PlaybackHelper.playAudio(appController, currentItem.url);
                } else {
                    PlaybackHelper.pauseAudio(appController);
                }
            }
        }
    }

    /**
     * Greys out all four tabs, highlights the chosen one, then empties the list and observes the
     * view model's items for that type. An unknown type leaves every tab grey.
     */
    public final void applyPlaylistType(String type) {

        playlistType = type;
        ColorMatrix matrix = new ColorMatrix();
        // 채도를 0으로 설정하면 회색조 이미지가 됩니다.
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        // One desaturating filter is shared by all four icons; only the chosen icon is then tinted
        // again by tintAccent.
        binding.audioCountText.setTextColor(getColor(R.color.text_disabled));
        binding.audioIcon.setColorFilter(filter);
        binding.videoCountText.setTextColor(getColor(R.color.text_disabled));
        binding.videoIcon.setColorFilter(filter);
        binding.storyCountText.setTextColor(getColor(R.color.text_disabled));
        binding.storyIcon.setColorFilter(filter);
        binding.voiceCountText.setTextColor(getColor(R.color.text_disabled));
        binding.voiceIcon.setColorFilter(filter);

        switch (type) {
            case "AUDIO":
                binding.audioCountText.setTextColor(getColor(R.color.accent));
                AppHelper.tintAccent(this, binding.audioIcon);
                break;
            case "VIDEO":
                binding.videoCountText.setTextColor(getColor(R.color.accent));
                AppHelper.tintAccent(this, binding.videoIcon);
                break;
            case "STORY":
                binding.storyCountText.setTextColor(getColor(R.color.accent));
                AppHelper.tintAccent(this, binding.storyIcon);
                break;
            case "VOICE":
                binding.voiceCountText.setTextColor(getColor(R.color.accent));
                AppHelper.tintAccent(this, binding.voiceIcon);
                break;
        }

        // items.size() is read here, before items is cleared on the next line.
        adapter.k(0, items.size());
        items.clear();
        adapter.items.clear();
        adapter.g();

        // A new PlaylistObserver, given this activity and the type, is registered on the view
        // model's items for that type.
        mainViewModel.getItemsByType(type).e(PlaylistActivity.this, new PlaylistObserver(1, this, type));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing the old task first keeps a single progress loop; a delay of 0 runs the new one
        // on the handler's next pass.
        if (progressTask != null) handler.removeCallbacks(progressTask);
        progressTask = new ProgressTask(1, this);
        handler.postDelayed(progressTask, 0);
        // The now-playing item may have changed while the screen was hidden, so it is read again
        // before the play state is shown.
        currentItem = (PlaylistItem) mainViewModel.getNowPlaying().d();
        if (currentItem != null) {
            if (currentItem.mediaType.equals("VIDEO")) {
                if (appController.getPlayer(10003) != null) {
                    boolean isPlaying = ((AudioPlayer) appController.getPlayer(10003)).isReady();
                    runOnUiThread(new UiRunnable(1, this, isPlaying));
                }
            } else {
                if (appController.audioPlayer != null) {
                    boolean isPlaying = appController.audioPlayer.isReady();
                    runOnUiThread(new UiRunnable(1, this, isPlaying));
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (progressTask != null) handler.removeCallbacks(progressTask);
        // Zero for both animations turns off the transition animation when the screen is left.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Loads still running end with the screen, so their observers never reach it.
        disposables.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registering here and
        // unregistering in onStop keeps the calls paired. The @Subscribe methods only receive
        // events while the screen is started.
        EventBus.getDefault().register(this);
        // Static, so other code can see whether a playlist screen is currently started.
        isForeground = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        isForeground = false;
    }

    /**
     * A deletion closes the screen with RESULT_OK through closeWithResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistItemDeletedEvent(PlaylistDeletedEvent event) {
        closeWithResult();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistSortEvent(PlaylistSortEvent event) {
        // The category was stored before the event: the list is loaded again with its items.
        applyPlaylistType(playlistType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayWhenReadyChangedEvent(PlayWhenReadyEvent event) {
        // ThreadMode.MAIN already delivers on the main thread, so runOnUiThread runs the
        // UiRunnable immediately.
        runOnUiThread(new UiRunnable(1, this, event.playWhenReady));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onAudioTransitionCompleted(AudioTransitionEvent event) {
        updateNowPlayingView(event.item);

        // A null item only switches the panel to its empty state. Otherwise, exactly the items
        // whose id equals the new item's id are flagged as playing.
        if (event.item != null) {
            PlaylistItem playlistItem = event.item;
            for (PlaylistItem item : items) {
                if (item.id == playlistItem.id) item.playing = true;
                else item.playing = false;
            }
            currentItem = (PlaylistItem) mainViewModel.getNowPlaying().d();
            adapter.g();
        }
    }

    /**
     * Each call flips the flag and copies it to every item, so the first call selects all and the
     * second clears all. hasSelection is not changed, so the bar keeps its current visibility.
     */
    public final void toggleSelectAll() {
        isAllSelected = !isAllSelected;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = isAllSelected;
        }
        adapter.g();
        updateSelectionBar();
    }

}
