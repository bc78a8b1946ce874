/*
 * Holds a mutable, nullable audio session id and the EventQueue given at construction, stored as
 * an Object.
 */
package mediautil;

/** A player's audio session id and the queue its listeners hear of it through. */
public final class SessionState {
    public Integer audioSessionId;
    public final Object listeners;

    public SessionState(EventQueue listeners) {
        this.listeners = listeners;
    }
}
