/*
 * Groups Format entries for one content; length stores the array size taken at construction.
 */
package core;

/** Formats of one content offered in several versions (media3 TrackGroup). */
public class TrackGroup {
    public final Format[] formats;
    public final int length;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
