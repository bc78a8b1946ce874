/*
 * One call per loaded track; TrackLoadCallback supplies the playlist index.
 */
package base;

/** Gets a track the player asked for, by its position in the playlist; null when it is missing. */
public interface TrackCallback {
    void onTrackLoaded(int position, Object track);
}
