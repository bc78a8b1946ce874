/*
 * The private constructor leaves code outside this class with just the constants inherited from
 * CachePolicy.
 */
package cache;

public final class DiskCachePolicy extends CachePolicy {
    private DiskCachePolicy() {
        super(false, false);
    }
}
