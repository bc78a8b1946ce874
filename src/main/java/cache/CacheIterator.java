/*
 * Steps once through a fixed file array; hasNext advances and fills current, and close makes every
 * later hasNext return false.
 */
package cache;

import java.io.File;

/** Walks the cache's files; current is the one the last hasNext moved to. */
public final class CacheIterator {
    private final File[] files;
    private int next;
    public File current;

    CacheIterator(File[] files) {
        this.files = files;
    }

    public boolean hasNext() {
        if (next >= files.length)
            return false;
        current = files[next++];
        return true;
    }

    public void close() {
        next = files.length;
    }
}
