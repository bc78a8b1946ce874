/*
 * An immutable pair: an id, read through getId, and a public name, both set at construction.
 */
package track;

/** A track's description as its provider reports it. */
public final class TrackInfo {
    private final String id;
    public final String name;

    public TrackInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
