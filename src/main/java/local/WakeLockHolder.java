/*
 * Mutable, so every holder of this instance sees the lock when it is set or cleared.
 */
package local;

/** Holds the player's wake lock (a PowerManager.WakeLock, or null when none is taken). */
public final class WakeLockHolder {
    public Object lock;
}
