/*
 * Builds cache file names from urls and writes downloaded bytes into a temp file in the cache
 * directory. getCacheDir creates that directory on each call, before a write uses it.
 */
package app.delegate;

import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The network cache of downloaded animations: each url is stored under a file name made from it,
 * first as a ".temp" file until it parses. Built over a view, whose context gives the cache dir.
 */
public final class CompositionCache {
    public final int kind;
    /**
     * Either a File used as the directory itself or a View, whose context's cache dir gets a
     * lottie_network_cache subfolder; any other object fails the View cast.
     */
    public final Object target;

    public CompositionCache(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static String cacheFileName(String url, CacheType type, boolean temp) {
        // Each run of non-word characters is dropped: url "a/b-c.json" with JSON and temp gives
        // lottie_cache_abcjson.temp.json.
        String name = "lottie_cache_" + url.replaceAll("\\W+", "");
        return name + (temp ? ".temp" + type.extension : type.extension);
    }

    public final File getCacheDir() {
        File dir = target instanceof File ? (File) target
                : new File(((View) target).getContext().getCacheDir(), "lottie_network_cache");
        dir.mkdirs();
        return dir;
    }

    public final File writeTempCacheFile(String url, InputStream stream, CacheType type) throws IOException {
        File file = new File(getCacheDir(), cacheFileName(url, type, true));
        // Overwrites any earlier file of that name; the input stream is closed in finally even
        // when a write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
