/*
 * Extends the framework player and mirrors its playlist in a local list, so that moveMediaItem can
 * rebuild the playlist in a new order. setMediaItems and addMediaItem update the copy before
 * passing the items on to the framework.
 */
package media;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

/** The app's player: the framework player with its playlist kept here so items can be moved. */
public class PlayerImpl extends androidx.media3.exoplayer.ExoPlayerImpl {
    final ArrayList<MediaItem> playlist = new ArrayList<>();

    public PlayerImpl(Context context) {
        super(context);
    }

    @Override
    public void setMediaItems(List<MediaItem> items) {
        playlist.clear();
        playlist.addAll(items);
        super.setMediaItems(items);
    }

    @Override
    public void addMediaItem(MediaItem item) {
        playlist.add(item);
        super.addMediaItem(item);
    }

    /** Moves one item; the current item keeps playing from where it is. */
    public void moveMediaItem(int from, int to) {
        MediaItem current = getCurrentMediaItem();
        long position = getCurrentPosition();
        // The target index counts positions after the removal: moving 0 to 2 in [A, B, C] gives
        // [B, C, A].
        playlist.add(to, playlist.remove(from));
        ArrayList<MediaItem> items = new ArrayList<>(playlist);
        super.setMediaItems(items);
        // Resetting the items loses the play position, so the saved item and position are restored
        // here. If the item is not found, indexOf's -1 becomes 0, and when an item appears more
        // than once the first copy wins.
        seekTo(Math.max(0, items.indexOf(current)), position);
    }

    public MediaItem getMediaItemAt(int index) {
        return playlist.get(index);
    }

    public boolean isReady() {
        return getPlaybackState() == ExoPlayer.STATE_READY;
    }
}
