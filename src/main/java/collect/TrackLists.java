/*
 * Each call starts a fresh, empty TrackListBuilder.
 */
package collect;

public final class TrackLists {
    public static TrackListBuilder builder() {
        return new TrackListBuilder();
    }
}
