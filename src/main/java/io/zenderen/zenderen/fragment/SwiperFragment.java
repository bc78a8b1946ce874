/*
 * Steps through an album's cards and hands playback to a player. O reads album_no and card_no,
 * looks the album up in the local database, requests the card list and registers two download
 * listeners on the shared queue; when no stored album is found, it starts AlbumDownload. onChanged
 * receives the card list, finds the position of card_no and shows that card through updateCard.
 * Clicks either advance to the next card or play the current one, and playCard fills
 * PlayerVideoFragment's static lists before navigating. The progress methods write only
 * progressView, and E unregisters the same listener objects from the queue.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;

import api.ZenderenApi;
import app.download.AlbumDownload;
import app.download.DownloadQueue;
import app.zenderen.callbacks.FragmentNavigator;
import app.listeners.BaseFragment;
import app.listeners.MediaLoadListener;
import app.viewmodel.ApiLiveData;
import common.PlayerUtils;
import config.AppPreferences;
import device.DeviceInfo;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.SwiperItem;
import network.ApiClient;

/**
 * The cards of the "album_no" argument (album: its stored copy, null when not on the device), one
 * at a time from the card "card_no"; a tap shows the next one, and its play action opens the
 * player of the card's media type.
 * It also shows how far the album's media (main and instrumental parts) have downloaded, which
 * MediaLoadListener kind 1 reports.
 */
public class SwiperFragment extends BaseFragment implements Observer, View.OnClickListener {
    /** Cards already shown, by id. */
    public static final HashMap itemCache = new HashMap();

    /** The root view; null once the view is gone. */
    public LinearLayout binding;
    public TextView cardView;
    public TextView titleView;
    public TextView playView;
    public TextView progressView;
    public AppController app;
    public Album album;
    public int albumNo;
    /**
     * The position in musicList of the card on screen, kept inside the list by updateCard.
     */
    public int cardIndex;
    /**
     * Used when the list arrives to pick the starting card.
     */
    public int cardNo;
    public ArrayList musicList = new ArrayList();
    /**
     * Runs on the main looper; E removes everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<String, Long> mainSizes = new HashMap<>();
    public final HashMap<String, Long> instSizes = new HashMap<>();
    public final HashMap<String, Long> totalSizes = new HashMap<>();
    public final HashMap<String, Runnable> progressTasks = new HashMap<>();
    /**
     * Both listeners are kind 1 for this fragment and are kept as fields, so E removes the very
     * objects O added.
     */
    public final MediaLoadListener mainDownloadListener = new MediaLoadListener(1, this);
    public final MediaLoadListener instDownloadListener = new MediaLoadListener(1, this);
    public int completedCount;
    public int remainingCount = -1;
    public boolean downloading;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        binding = new LinearLayout(inflater.getContext());
        binding.setOrientation(LinearLayout.VERTICAL);
        cardView = new TextView(inflater.getContext());
        cardView.setOnClickListener(this);
        titleView = new TextView(inflater.getContext());
        playView = new TextView(inflater.getContext());
        playView.setText(R.string.label_play_button);
        playView.setOnClickListener(this);
        progressView = new TextView(inflater.getContext());
        progressView.setVisibility(View.GONE);
        binding.addView(cardView);
        binding.addView(titleView);
        binding.addView(playView);
        binding.addView(progressView);
        return binding;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        app = appController;
        albumNo = A != null ? A.getInt("album_no") : 0;
        cardNo = A != null ? A.getInt("card_no") : 0;
        // The lookup uses the member number and the album number; null means there is no stored
        // copy.
        album = app.database.albumDao().findAlbum(AppPreferences.getMemberNo(), albumNo);
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class).getCardList(DeviceInfo.getAccessToken(), albumNo), SwiperItem.class)
                .e(t(), this);
        DownloadQueue queue = PlayerUtils.getDownloadQueue(activity);
        queue.addListener(mainDownloadListener);
        queue.addListener(instDownloadListener);
        // A download starts only when no stored copy was found.
        if (album == null) AlbumDownload.start(this);
    }

    /** The album's cards. */
    @Override
    public void onChanged(Object value) {
        if (value == null) {
            // On a failed load the toast is shown, and the previous list and card stay on screen.
            com.google.gson.internal.sql.AppHelper.showToast(activity, requireResources().getString(R.string.load_failed));
            return;
        }
        musicList = (ArrayList) value;
        for (int i = 0; i < musicList.size(); i++) {
            // The last card whose id equals card_no wins; with no match, cardIndex keeps its
            // value, which is 0 on the first load.
            if (((SwiperItem) musicList.get(i)).id == cardNo) cardIndex = i;
        }
        updateCard(cardIndex, 0);
    }

    @Override
    public void onClick(View view) {
        if (musicList.isEmpty()) return;
        // The play label plays the current card, and any other click moves on with wrap-around;
        // with 5 cards, index 4 goes to 0.
        if (view == playView) playCard((SwiperItem) musicList.get(cardIndex));
        else updateCard((cardIndex + 1) % musicList.size(), 0);
    }

    /** Opens the player of the card's media type on this card. */
    public final void playCard(SwiperItem item) {
        Bundle args = new Bundle();
        args.putInt("album_no", albumNo);
        args.putInt("card_no", item.id);
        if ("VIDEO".equals(item.mediaType)) {
            // Both lists are cleared and refilled in album order before navigating, because the
            // video player reads them in its O and maps card_no to an index through playlist.
            PlayerVideoFragment.videoList.clear();
            PlayerVideoFragment.playlist.clear();
            for (Object card : musicList) {
                PlayerVideoFragment.videoList.add(((SwiperItem) card).videoUrl);
                PlayerVideoFragment.playlist.add(card);
            }
            FragmentNavigator.getInstance().navigate(R.id.nav_player_video, args);
        } else {
            // Other media types navigate with only the arguments.
            FragmentNavigator.getInstance().navigate(R.id.nav_player_audio, args);
        }
    }

    /** Shows card index; x is the card's horizontal offset, unused by this single-card view. */
    public final void updateCard(int index, int x) {
        // Does nothing after H nulls the root or before any cards have arrived.
        if (binding == null || musicList.isEmpty()) return;
        // Clamps the index into range, so -1 becomes 0 and 9 with 5 cards becomes 4.
        cardIndex = Math.min(Math.max(0, index), musicList.size() - 1);
        SwiperItem item = (SwiperItem) musicList.get(cardIndex);
        // Entries are keyed by card id, so a card shown again replaces its earlier entry.
        itemCache.put(item.id, item);
        // Shows a one-based position, such as "3 / 5" for index 2.
        cardView.setText((cardIndex + 1) + " / " + musicList.size());
        titleView.setText(item.title);
    }

    public final void updateProgress(int musicIdx, int percent, boolean partial) {
        // Shows text such as "2: 45%"; partial does not change the text.
        if (progressView != null) progressView.setText(musicIdx + ": " + percent + "%");
    }

    public final void refreshProgress() {
        // Counts against the whole card list, as in "3 / 12".
        if (progressView != null) progressView.setText(completedCount + " / " + musicList.size());
    }

    public final void setDownloading(boolean downloading) {
        this.downloading = downloading;
        // The progress line is visible only while downloading.
        if (progressView != null) progressView.setVisibility(downloading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void H() {
        super.H();
        // Only the root is nulled; updateCard checks it, while the progress methods check
        // progressView.
        binding = null;
    }

    @Override
    public void E() {
        super.E();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        // This fetches the queue for the same activity that O used, so the listeners added there
        // are the ones removed.
        DownloadQueue queue = PlayerUtils.getDownloadQueue(activity);
        queue.removeListener(mainDownloadListener);
        queue.removeListener(instDownloadListener);
    }
}
