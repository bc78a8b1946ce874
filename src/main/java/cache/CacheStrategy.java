/*
 * Adds nothing to CachePolicy; its package-private constructor keeps new instances inside this
 * package.
 */
package cache;

public final class CacheStrategy extends CachePolicy {
    CacheStrategy(boolean cacheSource, boolean cacheResult) {
        super(cacheSource, cacheResult);
    }
}
