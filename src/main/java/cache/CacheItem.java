/*
 * Holds one cache entry's key, which MediaCache.parse takes from the file name.
 */
package cache;

public final class CacheItem {
    public final String key;

    public CacheItem(String key) {
        this.key = key;
    }
}
