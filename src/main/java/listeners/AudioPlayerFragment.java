/*
 * Streams an album's cards on the single audio player kept by appController and mirrors the
 * current card on screen. O either reattaches to a player already on the requested album or asks
 * the server for the card list, whose answer reaches playAlbum through Loaded. playAlbum fills the
 * static playlist and the player's media items in the same order, so a player index is also a
 * playlist index. Every position change then runs showTrack, which publishes the card, logs its
 * play and calls reload for detail and lyrics. Loaded answers write into the views only while the
 * binding exists and the card is still the one playing.
 */
package listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.ApiResponse;
import api.ZenderenApi;
import app.cardentry.MyAlbumListDialog;
import app.common.PlaybackListener;
import app.common.PlaybackPosition;
import app.databinding.PlayerBinding;
import app.listeners.ToolbarFragment;
import config.AppConstants;
import device.DeviceInfo;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.AudioTransitionEvent;
import io.zenderen.zenderen.models.DeviceItem;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.PlaylistItem;
import io.zenderen.zenderen.models.SwiperItem;
import io.zenderen.zenderen.models.Track;
import app.viewmodel.ApiLiveData;
import network.ApiClient;
import nowplaying.PlaybackDispatcher;
import org.greenrobot.eventbus.EventBus;
import player.AudioPlayer;
import repository.TrackRepositoryProvider;

/**
 * The online audio player: the cards of the "album_no" argument streamed on the shared audio player
 * from the card "card_no". The card playing shows with its lyrics, each play is logged, and the
 * album's cards are the playlist. reload shows the current track again; so do refresh (the login
 * changed) and onRecordChanged (the stored records changed).
 */
public class AudioPlayerFragment extends ToolbarFragment implements View.OnClickListener, PlaybackListener {
    /** The album the audio player holds and its cards (SwiperItem) in play order. */
    public static int albumNo;
    /**
     * Being static, the playlist outlives this fragment and is shared by every instance; its order
     * must stay equal to the player's media item order, since indexes are used for both.
     */
    public static final ArrayList playlist = new ArrayList();

    /**
     * Fixed at construction: PLAYER_TYPE goes into published tracks, PLAYLIST_TYPE selects the
     * stored playlist, and USE_MYALBUM controls the my-album button.
     */
    public final HashMap<String, String> playerOptions = new HashMap<>();
    public TextView trackTitle, artistName, lyricText;
    public View playButton, previousButton, nextButton, playlistButton, myAlbumButton;
    public AudioPlayer player;
    /** The playlist position on screen; -1 before the first one. */
    public int shownIndex = -1;

    public AudioPlayerFragment() {
        playerOptions.put("PLAYER_TYPE", "AUDIO_ONLINE");
        playerOptions.put("PLAYLIST_TYPE", "AUDIO");
        playerOptions.put("USE_MYALBUM", "Y");
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        binding = (PlayerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_player, group, false);
        View root = binding.y;
        trackTitle = root.findViewById(R.id.track_title);
        artistName = root.findViewById(R.id.artist_name);
        lyricText = root.findViewById(R.id.lyric_text);
        playButton = root.findViewById(R.id.play_button);
        previousButton = root.findViewById(R.id.previous_button);
        nextButton = root.findViewById(R.id.next_button);
        playlistButton = root.findViewById(R.id.playlist_button);
        myAlbumButton = root.findViewById(R.id.my_album_button);
        // One click handler serves all five controls; onClick tells them apart by comparing the
        // view.
        for (View control : new View[]{playButton, previousButton, nextButton, playlistButton, myAlbumButton}) {
            control.setOnClickListener(this);
        }
        // The button shows only when USE_MYALBUM is Y, which the constructor always sets, so it
        // shows on this screen.
        myAlbumButton.setVisibility("Y".equals(playerOptions.get("USE_MYALBUM")) ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        // Without arguments the album held in the static albumNo is used and cardNo is 0.
        int album = A != null ? A.getInt("album_no") : albumNo;
        int cardNo = A != null ? A.getInt("card_no") : 0;
        player = appController.audioPlayer;
        // The player already holds this album on this card (the mini player's way back), or this
        // screen comes back from the back stack: it goes on.
        if (player != null && album == albumNo && (cardNo == currentCardNo() || shownIndex != -1)) {
            // Registering again lets position and play state changes reach this fragment; H
            // removes it when the view goes.
            player.addListener(this);
            reload();
            return;
        }
        // Otherwise the card list is fetched, and Loaded kind 0 starts playback from the requested
        // card through playAlbum.
        ApiLiveData.of(api().getCardList(DeviceInfo.getAccessToken(), album), SwiperItem.class).e(t(), new Loaded(this, 0, album, cardNo));
    }

    public static ZenderenApi api() {
        // A new service proxy is created on each call from the shared ApiClient instance.
        return ApiClient.getInstance().create(ZenderenApi.class);
    }

    /** The album's cards arrived: they become the player's items and the playlist, from the chosen card. */
    public final void playAlbum(int album, ArrayList cards, int cardNo) {
        // The static album and playlist are set before the player changes, so currentCardNo and
        // showTrack read the new cards.
        albumNo = album;
        playlist.clear();
        playlist.addAll(cards);
        // The player is created once and kept on appController, so other screens share the same
        // instance.
        if (appController.audioPlayer == null) appController.audioPlayer = new AudioPlayer(appController);
        player = appController.audioPlayer;
        // Removing first and adding back later keeps a repeat call from leaving this fragment
        // registered twice.
        player.removeListener(this);
        ArrayList<MediaItem> items = new ArrayList<>();
        ArrayList<DeviceItem> rows = new ArrayList<>();
        // Start stays 0 when cardNo matches no card; with cards 5, 9 and 12 and cardNo 12, start
        // becomes 2. If two cards share the id, the later one wins.
        int start = 0;
        for (int i = 0; i < cards.size(); i++) {
            SwiperItem card = (SwiperItem) cards.get(i);
            if (card.id == cardNo) start = i;
            items.add(MediaItem.fromUri(card.audioUrl));
            DeviceItem row = new DeviceItem();
            row.albumNo = album;
            row.cardNo = card.id;
            row.mediaType = card.mediaType;
            row.title = card.title;
            row.artist = card.artist;
            row.audioUrl = card.audioUrl;
            row.imageUrl = card.imageUrl;
            rows.add(row);
        }
        // The stored AUDIO playlist is overwritten with the album's cards, which the playlist
        // screen and reloadPlaylist later read.
        deviceViewModel.repository.savePlaylist(rows, playerOptions.get("PLAYLIST_TYPE"));
        // Items are set, then the start position chosen, then the player prepared and told to
        // play, so playback begins at the chosen card and not at the first.
        player.setMediaItems(items);
        player.seekTo(start, 0L);
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(this);
        appController.mainPlayerState.setPlaying(true);
        // The music service is started after playback is requested, so playback can go on while
        // this screen is not shown.
        appController.startService(new Intent(appController, MusicService.class));
        // Resetting makes showTrack treat the start as new; if the old shownIndex were also 2 and
        // the start 2, the card would otherwise not be shown or logged.
        shownIndex = -1;
        showTrack();
    }

    /** The card on the player now; 0 when it holds none of this playlist. */
    public final int currentCardNo() {
        if (player == null) return 0;
        int index = player.getCurrentMediaItemIndex();
        // An index outside the playlist gives 0, the value the rest of the class reads as no card,
        // so a card whose id is 0 cannot be told apart from none.
        return index >= 0 && index < playlist.size() ? ((SwiperItem) playlist.get(index)).id : 0;
    }

    /** A new playlist position: it becomes the player state, shows, and its play is logged. */
    public final void showTrack() {
        int index = player.getCurrentMediaItemIndex();
        // Repeated events for the same position return here, so a card is published and its play
        // logged once per change.
        if (index == shownIndex || index < 0 || index >= playlist.size()) return;
        shownIndex = index;
        SwiperItem card = (SwiperItem) playlist.get(index);
        Track track = new Track();
        track.id = card.id;
        track.title = card.title;
        track.type = card.mediaType;
        track.mediaType = playerOptions.get("PLAYER_TYPE");
        track.mediaImage = card.imageUrl;
        track.mediaLink = card.audioUrl;
        // The card is posted with position 0 and all three flags false, as the current item for
        // other listeners.
        PlaybackDispatcher.post(new PlayItem(track, 0L, false, false, false));
        PlaylistItem row = new PlaylistItem();
        row.id = row.songNo = card.id;
        row.title = card.title;
        row.subtitle = card.artist;
        row.imageUrl = card.imageUrl;
        row.type = row.mediaType = playerOptions.get("PLAYLIST_TYPE");
        row.url = card.audioUrl;
        // The now-playing row and the EventBus event carry the same PlaylistItem, with the card's
        // id in both id and songNo.
        TrackRepositoryProvider.nowPlaying.k(row);
        AudioTransitionEvent event = new AudioTransitionEvent();
        event.item = row;
        EventBus.getDefault().post(event);
        // Detail and lyrics are requested only after shownIndex has been set for this position.
        reload();
        // Each newly shown position sends one play log with the app and device values and this
        // album and card.
        ApiLiveData.of(api().logCardPlay(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, com.google.gson.internal.sql.AppHelper.networkType(), DeviceInfo.getAccessToken(), AppConstants.NATION,
                AppConstants.language, albumNo, card.id, "AUDIO", "ORIGINAL", AppConstants.language, 0, 0));
    }

    /** Shows the player's current card from the server's detail, with its lyrics. */
    public void reload() {
        int cardNo = currentCardNo();
        // With no current card, or once the view is gone, nothing is shown or requested.
        if (cardNo == 0 || binding == null) return;
        // Recording the index here keeps a later showTrack for the same position from logging the
        // play again.
        shownIndex = player.getCurrentMediaItemIndex();
        playButton.setSelected(player.getPlayWhenReady());
        // Both answers carry cardNo, so Loaded can drop them if the player has moved on by the
        // time they arrive.
        ApiLiveData.of(api().getCardDetail(DeviceInfo.getAccessToken(), albumNo, cardNo), SwiperItem.class).e(t(), new Loaded(this, 1, albumNo, cardNo));
        ApiLiveData.of(api().getCardLyric(DeviceInfo.getAccessToken(), albumNo, cardNo, AppConstants.language)).e(t(), new Loaded(this, 2, albumNo, cardNo));
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void onRecordChanged() {
        reload();
    }

    /**
     * The stored playlist changed (rows deleted or moved): the player keeps the album's cards that
     * are still in it, in its order, and goes on with the one playing, or with the one now at its
     * place when that one was deleted.
     */
    @Override
    public void reloadPlaylist() {
        // ALL asks the repository for every stored row of this playlist type, in their stored
        // order.
        ArrayList<PlaylistItem> rows = deviceViewModel.repository.getItems(playerOptions.get("PLAYLIST_TYPE"), "ALL");
        int index = player.getCurrentMediaItemIndex();
        // The playing card is kept as an object so it can be found again after the list is
        // rebuilt.
        Object playing = index < playlist.size() ? playlist.get(index) : null;
        long position = player.getCurrentPosition();
        ArrayList cards = new ArrayList();
        ArrayList<MediaItem> items = new ArrayList<>();
        // The new order follows the stored rows; cards with no row are dropped. For example,
        // playlist A, B, C with rows C, A becomes C, A.
        for (PlaylistItem row : rows) {
            for (Object card : playlist) {
                if (((SwiperItem) card).id == row.id) {
                    cards.add(card);
                    items.add(MediaItem.fromUri(((SwiperItem) card).audioUrl));
                }
            }
        }
        playlist.clear();
        playlist.addAll(cards);
        // indexOf gives -1 when the playing card was deleted.
        shownIndex = cards.indexOf(playing);
        player.setMediaItems(items);
        // If B was playing at index 1 and was deleted, the player moves to index min(1, 1) = 1,
        // which is A, at position 0; an emptied list gives max(0, -1) = 0. A card that was kept
        // resumes at its old position.
        player.seekTo(shownIndex != -1 ? shownIndex : Math.max(0, Math.min(index, cards.size() - 1)), shownIndex != -1 ? position : 0L);
    }

    /** A row was dragged to another place; its new order is stored, so the player takes it as a new playlist. */
    @Override
    public void movePlaylistItem(ArrayList items, int from, int to) {
        // from and to are not used; the whole playlist is rebuilt from the stored order.
        reloadPlaylist();
    }

    @Override
    public void onClick(View view) {
        // Before a player exists, clicks do nothing.
        if (player == null) return;
        if (view == playButton) {
            // The play button flips playWhenReady and then reads it back, so the button and the
            // shared player state match what the player reports.
            player.setPlayWhenReady(!player.getPlayWhenReady());
            playButton.setSelected(player.getPlayWhenReady());
            appController.mainPlayerState.setPlaying(player.getPlayWhenReady());
        } else if (view == nextButton) {
            // Skipping only moves the player; the new card shows when onPositionDiscontinuity runs
            // showTrack.
            player.seekToNextMediaItem();
        } else if (view == previousButton) {
            player.seekToPreviousMediaItem();
        } else if (view == playlistButton) {
            // The playlist screen receives the AUDIO playlist type and whether the player is
            // currently playing or paused.
            Intent intent = new Intent(activity, PlaylistActivity.class);
            intent.putExtra("playlist_type", playerOptions.get("PLAYLIST_TYPE"));
            intent.putExtra("player_status", player.getPlayWhenReady() ? "PLAYING" : "PAUSED");
            startActivity(intent);
        } else if (view == myAlbumButton) {
            // The dialog gets the current card number as a string; it is 0 when the player holds
            // none of this playlist.
            MyAlbumListDialog.newInstance(0, String.valueOf(currentCardNo())).show(r(), "MyAlbumListDialog");
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason, PlaybackPosition newPosition) {
        // Position changes of any reason go through showTrack, which ignores those that leave the
        // index unchanged.
        showTrack();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // A playback error only marks the shared state as not playing; the player's position and
        // items are kept.
        appController.mainPlayerState.setPlaying(false);
    }

    @Override
    public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        // The null check covers calls that arrive before the view has been built.
        if (playButton != null) playButton.setSelected(playWhenReady);
    }

    @Override
    public void onPlayingChanged(int state, boolean playerReady) {
    }

    @Override
    public void H() {
        // The shared player outlives this view, so the listener is removed first; a null binding
        // then makes reload and Loaded skip all view updates.
        if (player != null) player.removeListener(this);
        super.H();
        binding = null;
    }

    /** The server's answers: kind 0 the album's cards, 1 a card's detail, 2 its lyrics. */
    public static final class Loaded implements Observer {
        /**
         * Kept so answers can reach the fragment's views and player after the request returns.
         */
        public final AudioPlayerFragment fragment;
        public final int kind;
        public final int albumNo;
        public final int cardNo;

        public Loaded(AudioPlayerFragment fragment, int kind, int albumNo, int cardNo) {
            this.fragment = fragment;
            this.kind = kind;
            this.albumNo = albumNo;
            this.cardNo = cardNo;
        }

        @Override
        public void onChanged(Object value) {
            // A null value stands for a failed request and only shows the load-failed toast.
            if (value == null) {
                com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.requireResources().getString(R.string.load_failed));
                return;
            }
            // The card list starts playback even without a view, since the player outlives the
            // screen.
            if (kind == 0) {
                fragment.playAlbum(albumNo, (ArrayList) value, cardNo);
            } else if (fragment.binding != null && fragment.currentCardNo() == cardNo) {
                if (kind == 1) {
                    fragment.trackTitle.setText(((SwiperItem) value).title);
                    fragment.artistName.setText(((SwiperItem) value).artist);
                } else {
                    Object data = ((ApiResponse) value).getData();
                    // Lyrics come from the lyrics key of a map; any other data clears the lyric
                    // text.
                    fragment.lyricText.setText(data instanceof Map ? String.valueOf(((Map) data).get("lyrics")) : "");
                }
            }
        }
    }
}
