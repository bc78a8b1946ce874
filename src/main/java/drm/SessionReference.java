/*
 * Holds a manager, a dispatcher, the session once assigned, and a released flag. The nested
 * Manager keeps the list of references it tracks.
 */
package drm;

import java.util.ArrayList;

/** A DRM session reservation: released once, then dropped from its manager's list. */
public final class SessionReference {
    public final Manager manager;
    public final Object dispatcher;
    public DrmSessionHandle session;
    public boolean released;

    public SessionReference(Manager manager, Object dispatcher) {
        this.manager = manager;
        this.dispatcher = dispatcher;
    }

    public static final class Manager {
        public final ArrayList<SessionReference> references = new ArrayList<>();
    }
}
