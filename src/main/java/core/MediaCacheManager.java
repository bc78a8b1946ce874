/*
 * Creates one MediaCache on first use, rooted at the "media" folder under the app cache directory,
 * and deletes single cached entries by file name.
 */
package core;

import android.content.Context;
import cache.MediaCache;
import java.io.File;

/** The app's one media cache (cacheDir/media), made on first use. */
public final class MediaCacheManager {
    private static MediaCacheManager instance;
    public final MediaCache cache;

    private MediaCacheManager(MediaCache cache) {
        this.cache = cache;
    }

    public static MediaCacheManager get(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later calls return the same instance
            // whatever they pass.
            File dir = new File(context.getCacheDir(), "media");
            dir.mkdirs();
            instance = new MediaCacheManager(new MediaCache(dir));
        }
        return instance;
    }

    /** Deletes the cached file of the item with this key. */
    public void remove(String key) {
        // key is used directly as a file name; a missing file makes delete return false, which is
        // ignored.
        new File(cache.dir, key).delete();
    }
}
