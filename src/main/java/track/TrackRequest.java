/*
 * The base request type, identified by its uniqueId. equals and hashCode use only that string, so
 * two requests with the same provider and id are equal whatever their info.
 */
package track;

/** A track asked for by key and id; its info once the provider has described it. */
public class TrackRequest {
    public final TrackKey key;
    public final String id;
    public final String uniqueId;
    public TrackInfo info;

    public TrackRequest(TrackKey key, String id, String uniqueId) {
        this.key = key;
        this.id = id;
        this.uniqueId = uniqueId;
    }

    public void setInfo(TrackInfo info) {
        this.info = info;
    }

    public ActiveTrack getActiveTrack() {
        // Returns a typed view only when this object is an ActiveTrack; for a plain request it
        // returns null, which callers must check.
        return this instanceof ActiveTrack ? (ActiveTrack) this : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackRequest && uniqueId.equals(((TrackRequest) o).uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }
}
