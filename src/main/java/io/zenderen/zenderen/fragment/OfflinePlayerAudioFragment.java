/*
 * Drives the offline audio player screen. The constructor fixes playerOptions for offline audio
 * and sets the shared AppPreferences.offlineMode flag. onCreateView copies the bound views into
 * inherited fields, and the overridden hooks supply track data from local storage. Lyrics come
 * from an .lrc file in internal storage, are parsed into LyricLine items with start and end times,
 * and reach a ResultObserver through a LiveData. setupPlaylist creates the TextListAdapter that
 * getAdapter and refreshLyrics rely on, and adjustLyricLayout moves the middle guideline to the
 * height of the first two lyric rows.
 */
package io.zenderen.zenderen.fragment;

import device.DeviceInfo;

import constraint.ConstraintHelper;

import listener.BlockingTouchListener;
import app.observers.ResultObserver;

import app.adapter.TextListAdapter;

import config.AppPreferences;

import app.cardentry.Marker;

import databinding.OfflinePlayerAudioBinding;

import app.listeners.BaseFragment;
import app.listeners.ListAdapter;
import base.LyricCallback;
import base.TrackCallback;
import base.TrackLoadCallback;
import utils.AppUtils;

import backpress.BackPressListener;

import bindingutil.BindingInflater;

import app.viewmodel.MainViewModel;

import logging.ErrorLogger;

import cache.CacheStrategy;

import transform.RoundedCornersTransform;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i_2;
import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.LyricLine;
import io.zenderen.zenderen.models.PlaybackInfo;
import io.zenderen.zenderen.models.TrackModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.zenderen.zenderen.R;

public class OfflinePlayerAudioFragment extends ListAdapter implements Marker {

    //xml binding
    public OfflinePlayerAudioBinding binding;

    public TextListAdapter lyricAdapter;

    /**
     * Most options are Y/N strings, apart from the type and scroll-position keys. offlineMode is
     * static, so it stays true process-wide after the first instance is built, since nothing here
     * resets it.
     */
    public OfflinePlayerAudioFragment() {
        playerOptions.put("PLAYER_TYPE", "AUDIO_OFFLINE");
        playerOptions.put("PLAYLIST_TYPE", "AUDIO");
        playerOptions.put("USE_MULTI_LANGUAGE", "N");
        playerOptions.put("USE_MYALBUM", "N");
        playerOptions.put("USE_MOVE_SWIPER", "N");
        playerOptions.put("USE_REPEAT", "Y");
        playerOptions.put("USE_SHUFFLE", "Y");
        playerOptions.put("LYRIC_SCROLL_POSITION", "TOP");
        playerOptions.put("SUPPORT_SUBMEDIA", "Y");
        playerOptions.put("THEME_WHITE", "N");

        AppPreferences.getInstance();
        AppPreferences.offlineMode = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "오디오플레이어_오프라인", "OfflinePlayerAudio");

        binding = (OfflinePlayerAudioBinding) BindingInflater.inflate(inflater, R.layout.fragment_offline_player_audio, container, false);
        // The activity, not getViewLifecycleOwner(), is the binding's lifecycle owner. The cast
        // requires the host to be a LifecycleOwner.
        binding.setLifecycleOwner((LifecycleOwner) activity);

        //커스텀 뷰 리스너 등록
        binding.playerCard.setOnCardPressListener(this);

        // These inherited fields point at the same view objects as binding and are not cleared in
        // onDestroyView.
        playerCard      = binding.playerCard;
        albumImage      = binding.albumImage;
        albumThumbnail  = binding.albumThumbnail;
        headerView      = binding.headerView;
        middleLayout    = binding.middleLayout;
        bottomButton    = binding.bottomButton;
        lyricThumbnail  = binding.lyricThumbnail;
        shareView       = binding.shareView;
        trackTitle      = binding.trackTitle;
        artistName      = binding.artistName;
        currentTime     = binding.currentTime;
        totalTime       = binding.totalTime;
        albumFilter     = binding.albumFilter;
        repeatButton    = binding.repeatButton;
        shuffleButton   = binding.shuffleButton;
        minimizeButton  = binding.minimizeButton;
        maximizeButton  = binding.maximizeButton;
        playButton      = binding.playButton;
        playlistButton  = binding.playlistButton;
        nextButton      = binding.nextButton;
        previousButton  = binding.previousButton;
        dragHandle      = binding.dragHandle;
        miniPlayerBar   = binding.miniPlayerBar;
        rewindButton    = binding.rewindButton;
        forwardButton   = binding.forwardButton;
        skipView        = binding.skipView;
        playlistView    = binding.playlistView;
        lyricList       = binding.lyricList;
        loadingProgress = binding.loadingProgress;
        lyricTouchArea  = binding.lyricTouchArea;

        // Margins are edited on a copy taken from playerCard and take effect only at applyTo. The
        // side values 3 and 6 are passed as they stand. The status bar height is added to the 6dp
        // and 15dp offsets: with a 72px status bar at density 3, album_cover_card gets 72 + 18 =
        // 90 px.
        ConstraintHelper constraintSet = new ConstraintHelper();
        constraintSet.cloneFrom(binding.playerCard);

        //margin 설정
        constraintSet.setMargin(R.id.album_cover_card, 3,
                AppHelper.statusBarHeight(activity) + (int) AppHelper.dpToPx(activity, 6.0F));
        constraintSet.setMargin(R.id.album_cover_card, 6, (int) AppHelper.dpToPx(activity, 6.0F));
        constraintSet.setMargin(R.id.header_title, 3,
                AppHelper.statusBarHeight(activity) + (int) AppHelper.dpToPx(activity, 15.0F));

        constraintSet.applyTo(binding.playerCard);

        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void resetPlayerView() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // After the superclass setup, the indeterminate drawable is recolored. SRC_IN keeps its
        // shape and replaces its color with border_default.
        super.onViewCreated(view, savedInstanceState);

        //로딩 색상 설정
        binding.loadingProgress.getIndeterminateDrawable().setColorFilter(
                activity.getColor(R.color.border_default), PorterDuff.Mode.SRC_IN
        );
    }

    @Override
    public final void loadTrack(int position, int trackNo, TrackCallback trackCallback) {
        // position is not used, and the track is looked up only by trackNo. The result goes to a
        // TrackLoadCallback carrying trackNo and the caller's callback.
        albumViewModel.getLocalTrack(trackNo)
                .f(new TrackLoadCallback(this, trackNo, trackCallback, 0));
    }

    @Override
    public final void loadAlbum(int albumNo, TrackCallback trackCallback) {
    }

    //가사 불러오기
    @Override
    public final void loadLyrics(
            int position, int trackNo, String type, LyricCallback lyricInfoCallback) {
        // position and type do not affect the result. Only trackNo picks the file
        // lyric/<trackNo>.lrc under internal storage, so track 42 reads lyric/42.lrc.
        MainViewModel albumViewModel = this.albumViewModel;
        Context context = activity;
        LiveData lyricLiveData = DeviceInfo.newLiveData(albumViewModel.repository);
        File lyricDir = new File(context.getFilesDir(), "lyric");
        File lyricFile = new File(lyricDir, trackNo + ".lrc");
        // A missing file leaves this list empty, and the empty list is still delivered, so the
        // observer always gets a list.
        ArrayList lyricLines = new ArrayList<>();
        if (lyricFile.exists()) {
            lyricLines = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new FileReader(lyricFile))) {
                // [mm:ss.xx] 가사
                Pattern pattern = Pattern.compile("\\[(\\d{2}:\\d{2}\\.\\d{2})\\](.*)");
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Only lines holding exactly one [mm:ss.xx] stamp followed by text match. Tags
                    // such as [ar:...], three-digit fractions and lines with several stamps are
                    // skipped.
                    Matcher matcher = pattern.matcher(line);
                    if (matcher.matches()) {
                        // The "00:" prefix gives timeToMillis an hh:mm:ss.xx form: "[01:23.45]
                        // Hello" becomes "00:01:23.45" with the text "Hello". That start time also
                        // closes the previous line.
                        String timestamp = "00:" + matcher.group(1);
                        String text = matcher.group(2).trim();
                        long startTime = AppHelper.timeToMillis(timestamp);
                        // 이전 줄의 종료 시간은 현재 줄의 시작 시간
                        if (!lyricLines.isEmpty()) {
                            ((LyricLine) lyricLines.get(lyricLines.size() - 1)).endTime = startTime;
                        }
                        LyricLine lyricLine = new LyricLine();
                        lyricLine.startTime = startTime;
                        // 0 marks an open end until the next matched line sets it, so the final
                        // line keeps 0.
                        lyricLine.endTime = 0L;
                        lyricLine.text = text;
                        lyricLine.active = false;
                        lyricLine.translated = false;
                        lyricLine.selected = false;
                        lyricLines.add(lyricLine);
                    }
                }
                if (lyricLines.size() >= 2) {
                    ((LyricLine) lyricLines.get(lyricLines.size() - 2)).endTime =
                            ((LyricLine) lyricLines.get(lyricLines.size() - 1)).startTime;
                }
            } catch (IOException e) {
                // Lines parsed before a read error are kept and still delivered below.
                ErrorLogger.log(e.getMessage());
            }
        }
        lyricLiveData.k(lyricLines);
        // This fragment, not its view, is the lifecycle owner here, and ResultObserver 23 carries
        // lyricInfoCallback.
        lyricLiveData.e(this, new ResultObserver(23, lyricInfoCallback));
    }

    @Override
    public final void likeLyric(int position, String lyricNo, LyricCallback lyricInfoCallback) {
    }

    /**
     * Fills the badged title, the lyric title and the rounded cover for the given track.
     * playbackInfo is not read.
     */
    @Override
    public final void bindTrackInfo(TrackModel track, PlaybackInfo playbackInfo) {
        //플레이 표시 재생 정보 설정
        AppUtils.bindTrackTitle(activity, track.title, binding.trackTitle,
                track.primaryFlag,
                R.drawable.ic_title_badge,
                track.secondaryFlag,
                R.drawable.ic_label_badge,
                false
        );

        //가사 타이틀 설정
        binding.lyricTitle.setText(track.subtitle);

        //앨범 이미지 설정
        ((i_2) ((i_2) ((i_2) b_2.b(getContext())
                .e(this)
                .p(track.coverUrl)
                .f(CacheStrategy.DEFAULT))
                .m(R.drawable.img_placeholder))
                .x(new RoundedCornersTransform((int) AppHelper.dpToPx(activity, 33.0F)), true))
                .F(binding.albumCover);
        binding.albumCover.setClipToOutline(true);
    }


    @Override
    public final void setBackPressListener(BackPressListener listener) {
        // offlineActivity may be null, and then the listener is dropped. listener must be a
        // BaseFragment, or the cast throws ClassCastException.
        OfflineAlbumListActivity albumListActivity = offlineActivity;
        if (albumListActivity != null) {
            albumListActivity.backPressListener = (BaseFragment) listener;
        }
    }

    //플레이 리스트 설정
    @Override
    public final void setupPlaylist(ArrayList trackList, ArrayList albumList) {
        //레이아웃 설정
        lyricList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        //가사 리스트 어답터 설정
        lyricAdapter = new TextListAdapter(trackList);
        // The adapter is built from trackList, and albumList is not used. getAdapter and
        // refreshLyrics depend on lyricAdapter being set here.
        lyricList.setAdapter(lyricAdapter);

        //사용자 터치 금지
        lyricList.setOnTouchListener(new BlockingTouchListener(2));
    }

    //플레이리스트 가사 설정
    @Override
    public final void adjustLyricLayout() {
        //가사 영역 동적 아이템 레이아웃 크기 설정
        if (lyricList.getChildCount() < 2) return;
        // Needs at least two rows already laid out. Heights read before layout are 0, which would
        // put the guide at 0.
        View firstChild = lyricList.getChildAt(0);
        View secondChild = lyricList.getChildAt(1);

        if (firstChild == null || secondChild == null) return;

        int firstHeight = firstChild.getHeight();
        int secondHeight = secondChild.getHeight();

        int gapRef = firstHeight + secondHeight;
        ConstraintHelper layout = new ConstraintHelper();
        layout.cloneFrom((ViewGroup) middleLayout);
        // COMPLEX_UNIT_PX returns the value unchanged, so gapRef stays the raw pixel sum. Rows of
        // 60 and 84 px put guide_middle's begin at 144 px.
        gapRef = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, gapRef, getResources().getDisplayMetrics());
        layout.getConstraint(R.id.guide_middle).params.guideBegin = gapRef;
        layout.applyTo((ViewGroup) middleLayout);
    }

    @Override
    public final void setupLyricExtra(View lyric) {
    }

    @Override
    public final Object getAdapter(Class c) {
        // Only TextListAdapter is accepted. The result is null if setupPlaylist has not run, and
        // any other class throws IllegalArgumentException.
        if (c.equals(TextListAdapter.class)) {
            return (TextListAdapter) c.cast(this.lyricAdapter);
        } else {
            throw new IllegalArgumentException("Invalid adapter type");
        }
    }

    @Override
    public final MusicService getMusicService() {
        // Null when the fragment is detached or hosted by any activity other than
        // OfflineAlbumListActivity.
        if (getActivity() instanceof OfflineAlbumListActivity) {
            return ((OfflineAlbumListActivity) getActivity()).musicService;
        } else {
            return null;
        }
    }

    @Override
    public final void refreshLyrics() {
        // Requires setupPlaylist to have created lyricAdapter; before that, this throws
        // NullPointerException.
        lyricAdapter.refresh();
    }
}
