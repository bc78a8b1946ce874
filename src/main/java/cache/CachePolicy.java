/*
 * Each constant pairs two flags: whether to keep the source and whether to keep the result.
 * Several names share one instance, so a reference comparison treats aliases as equal.
 */
package cache;

/**
 * How an image load uses the disk cache. CacheStrategy and DiskCachePolicy name the same
 * values; each constant is a CacheStrategy so that every name can hold it.
 */
public class CachePolicy {
    public static final CacheStrategy NONE = new CacheStrategy(false, false);
    public static final CacheStrategy DEFAULT = new CacheStrategy(true, true);
    public static final CacheStrategy STANDARD = DEFAULT;
    public static final CacheStrategy DEFAULT_POLICY = DEFAULT;
    /**
     * Example: CARD_IMAGE and COVER_IMAGE are the same object, caching the source but not the
     * result.
     */
    public static final CacheStrategy CARD_IMAGE = new CacheStrategy(true, false);
    public static final CacheStrategy COVER_IMAGE = CARD_IMAGE;

    public final boolean cacheSource;
    public final boolean cacheResult;

    CachePolicy(boolean cacheSource, boolean cacheResult) {
        this.cacheSource = cacheSource;
        this.cacheResult = cacheResult;
    }
}
