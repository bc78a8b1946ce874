/*
 * Gathers every view of the player layout into typed final fields. These are the cover images, the
 * track and artist text, the time labels, the transport buttons, the lyric list and a
 * PlayerCardLayout. The constructor resolves them all once from the given root, and later code
 * reads the fields without repeating a lookup. The lookups go through the root parameter, not the
 * root field, so where the field is assigned among them changes nothing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.control.PlayerCardLayout;

public class OfflinePlayerAudioBinding extends androidx.databinding.ViewDataBinding {
    /**
     * albumCover, albumImage and albumThumbnail have three different ids and are therefore three
     * distinct image views.
     */
    public final ImageView albumCover;
    public final View albumFilter;
    public final ImageView albumImage;
    public final ImageView albumThumbnail;
    public final TextView artistName;
    public final View bottomButton;
    public final TextView currentTime;
    public final View dragHandle;
    /**
     * forwardButton and rewindButton are separate from nextButton and previousButton, because each
     * pair comes from its own ids.
     */
    public final View forwardButton;
    public final View headerView;
    public final ProgressBar loadingProgress;
    /**
     * lyricList is typed as a RecyclerView, so the lyric adapter and layout manager attach through
     * this field.
     */
    public final RecyclerView lyricList;
    public final ImageView lyricThumbnail;
    public final TextView lyricTitle;
    public final View lyricTouchArea;
    public final View maximizeButton;
    public final View middleLayout;
    public final View miniPlayerBar;
    public final View minimizeButton;
    public final View nextButton;
    public final View playButton;
    /**
     * playerCard must be a PlayerCardLayout in the layout; otherwise the implicit cast at its
     * assignment throws ClassCastException during construction.
     */
    public final PlayerCardLayout playerCard;
    public final View playlistButton;
    public final View playlistView;
    public final View previousButton;
    public final View repeatButton;
    public final View rewindButton;
    public final View root;
    public final View shareView;
    public final View shuffleButton;
    public final View skipView;
    /**
     * currentTime and totalTime are separate TextViews, each with its own id.
     */
    public final TextView totalTime;
    public final TextView trackTitle;

    public OfflinePlayerAudioBinding(View root) {
        super(root);
        albumCover = root.findViewById(R.id.album_cover);
        albumFilter = root.findViewById(R.id.album_filter);
        albumImage = root.findViewById(R.id.album_image);
        albumThumbnail = root.findViewById(R.id.album_thumbnail);
        artistName = root.findViewById(R.id.artist_name);
        bottomButton = root.findViewById(R.id.bottom_button);
        currentTime = root.findViewById(R.id.current_time);
        dragHandle = root.findViewById(R.id.drag_handle);
        forwardButton = root.findViewById(R.id.forward_button);
        headerView = root.findViewById(R.id.header_view);
        loadingProgress = root.findViewById(R.id.loading_progress);
        lyricList = root.findViewById(R.id.lyric_list);
        lyricThumbnail = root.findViewById(R.id.lyric_thumbnail);
        lyricTitle = root.findViewById(R.id.lyric_title);
        lyricTouchArea = root.findViewById(R.id.lyric_touch_area);
        maximizeButton = root.findViewById(R.id.maximize_button);
        middleLayout = root.findViewById(R.id.middle_layout);
        miniPlayerBar = root.findViewById(R.id.mini_player_bar);
        minimizeButton = root.findViewById(R.id.minimize_button);
        nextButton = root.findViewById(R.id.next_button);
        playButton = root.findViewById(R.id.play_button);
        playerCard = root.findViewById(R.id.player_card);
        playlistButton = root.findViewById(R.id.playlist_button);
        playlistView = root.findViewById(R.id.playlist_view);
        previousButton = root.findViewById(R.id.previous_button);
        repeatButton = root.findViewById(R.id.repeat_button);
        rewindButton = root.findViewById(R.id.rewind_button);
        this.root = root;
        shareView = root.findViewById(R.id.share_view);
        shuffleButton = root.findViewById(R.id.shuffle_button);
        skipView = root.findViewById(R.id.skip_view);
        totalTime = root.findViewById(R.id.total_time);
        trackTitle = root.findViewById(R.id.track_title);
    }
}
