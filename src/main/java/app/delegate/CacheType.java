/*
 * Three fixed storage formats; CompositionCache appends the chosen extension after any ".temp"
 * marker.
 */
package app.delegate;

/** How a cached composition file is stored; the suffix goes into its file name. */
public enum CacheType {
    JSON(".json"), GZIP(".gz"), ZIP(".zip");

    public final String extension;

    CacheType(String extension) {
        this.extension = extension;
    }
}
