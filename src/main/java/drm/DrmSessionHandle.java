/*
 * Counts references to a session, starting at one. release never lowers the count below zero.
 */
package drm;

/** A DRM session; each release drops one reference. */
public final class DrmSessionHandle {
    public int references = 1;

    public void release(Object eventDispatcher) {
        if (references > 0) references--;
    }
}
