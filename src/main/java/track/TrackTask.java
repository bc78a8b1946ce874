/*
 * Carries everything about one track switch. start performs the switch: it makes next the
 * manager's active request and, when next is an ActiveTrack, hands it the triggers.
 */
package track;

import java.util.ArrayList;

/** Switches the manager from the previous request to the new one, unless cancelled first. */
public final class TrackTask {
    public final TrackManager manager;
    public final TrackRequest next;
    public final TrackKind kind;
    public final int reason;
    public final boolean userInitiated;
    public final TrackRequest previous;
    public final ArrayList triggers;
    public Object runner;
    public boolean finished;
    public boolean cancelled;

    public TrackTask(TrackManager manager, TrackRequest next, TrackKind kind, int reason, boolean userInitiated,
            TrackRequest previous, ArrayList triggers) {
        this.manager = manager;
        this.next = next;
        this.kind = kind;
        this.reason = reason;
        this.userInitiated = userInitiated;
        this.previous = previous;
        this.triggers = triggers;
    }

    public void start() {
        // A task cancelled before start leaves the manager untouched, and finished stays false.
        if (cancelled) return;
        manager.active = next;
        ActiveTrack track = next.getActiveTrack();
        if (track != null) track.applyTriggers(triggers);
        // finished is set only after the switch, so a true value means the manager now points at
        // next.
        finished = true;
    }
}
