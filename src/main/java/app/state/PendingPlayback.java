/*
 * Immutable pair of the waiting host and the awaited type; both are stored as Object, so readers
 * must cast them.
 */
package app.state;

/** A player screen waiting for its media downloads: the screen and what it waits for ("MEDIA" or other). */
public final class PendingPlayback {
    public final Object host;
    public final Object type;

    public PendingPlayback(Object host, Object type) {
        this.host = host;
        this.type = type;
    }
}
