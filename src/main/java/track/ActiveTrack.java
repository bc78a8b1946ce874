/*
 * A TrackRequest subclass that also keeps a list of triggers.
 */
package track;

import java.util.ArrayList;

/** The track in use, with the triggers it last received. */
public final class ActiveTrack extends TrackRequest {
    public final ArrayList triggers = new ArrayList();

    public ActiveTrack(TrackKey key, String id, String uniqueId) {
        super(key, id, uniqueId);
    }

    public void applyTriggers(ArrayList newTriggers) {
        // Clearing first means each call replaces the triggers; a null argument leaves the list
        // empty instead of failing.
        triggers.clear();
        if (newTriggers != null) triggers.addAll(newTriggers);
    }
}
