/*
 * An immutable record of a session change: the state it belongs to, the new id as an Integer that
 * may be null, and a kind number.
 */
package mediautil;

/** A change of the audio session id, told to the session's listeners. */
public final class SessionEvent {
    public final SessionState state;
    public final Integer sessionId;
    public final int kind;

    public SessionEvent(SessionState state, Integer sessionId, int kind) {
        this.state = state;
        this.sessionId = sessionId;
        this.kind = kind;
    }
}
