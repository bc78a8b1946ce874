/*
 * Immutable value: the item index and the millisecond position are both set once, in the
 * constructor.
 */
package app.common;

/** Where playback stands (media3 Player.PositionInfo). */
public final class PlaybackPosition {
    public final int mediaItemIndex;
    public final long positionMs;

    public PlaybackPosition(int mediaItemIndex, long positionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.positionMs = positionMs;
    }
}
