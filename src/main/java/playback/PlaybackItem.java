/*
 * Wraps the key in a Media object at construction, so callers reach it as item.media.key; neither
 * can change later.
 */
package playback;

/** The item a player is on: its media, known by key. */
public final class PlaybackItem {
    public static final class Media {
        public final String key;

        public Media(String key) {
            this.key = key;
        }
    }

    public final Media media;

    public PlaybackItem(String key) {
        media = new Media(key);
    }
}
