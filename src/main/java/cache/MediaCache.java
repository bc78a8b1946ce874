/*
 * Lists the cache directory into a CacheIterator and turns a single file into a CacheRecord keyed
 * by its name.
 */
package cache;

import java.io.File;
import java.io.IOException;

/** The media cache: one file per cached item under its directory, named by the item's key. */
public final class MediaCache {
    public final File dir;

    public MediaCache(File dir) {
        this.dir = dir;
    }

    public CacheIterator entries() throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is missing or is not a directory, which becomes an
        // IOException here instead of an empty iterator.
        if (files == null)
            throw new IOException("Cannot list " + dir);
        return new CacheIterator(files);
    }

    public static CacheRecord parse(File file) {
        return new CacheRecord(new CacheItem(file.getName()));
    }
}
