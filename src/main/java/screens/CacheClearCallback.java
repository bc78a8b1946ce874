/*
 * Keeps only a final reference to its owner, set at construction.
 */
package screens;

/** The cache-clear confirmation shown by the settings screen (its owner). */
public final class CacheClearCallback {
    public final Object owner;

    public CacheClearCallback(Object owner) {
        this.owner = owner;
    }
}
