/*
 * Mutable, so every holder of this instance sees the lock when it is set or cleared.
 */
package local;

/** Holds the player's Wi-Fi lock (a WifiManager.WifiLock, or null when none is taken). */
public final class WifiLockHolder {
    public Object lock;
}
