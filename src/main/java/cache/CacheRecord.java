/*
 * Wraps one CacheItem; MediaCache.parse builds it from a cached file.
 */
package cache;

public final class CacheRecord {
    public final CacheItem item;

    public CacheRecord(CacheItem item) {
        this.item = item;
    }
}
