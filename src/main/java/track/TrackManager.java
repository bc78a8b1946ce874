/*
 * A plain holder of switching state, with two helpers.
 */
package track;

/** Keeps the active track, the request being switched to and the task doing the switch. */
public final class TrackManager {
    public TrackKind current;
    public TrackKind fallback;
    public TrackRequest request;
    public TrackRequest active;
    public TrackTask pendingTask;

    public String buildUniqueId(TrackKey key, String id) {
        // Joins provider and id with a colon; for example, provider "local" and id "42" give
        // "local:42". TrackRequest equality rests on this string.
        return key.provider + ":" + id;
    }

    public void updateTrack(TrackRequest track, TrackInfo info) {
        track.setInfo(info);
    }
}
