/*
 * An immutable holder of a provider string, which buildUniqueId uses as the prefix of unique ids.
 */
package track;

/** The provider a track comes from. */
public final class TrackKey {
    public final String provider;

    public TrackKey(String provider) {
        this.provider = provider;
    }
}
