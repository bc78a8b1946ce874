package cache;

/** Told when a cached animation composition is ready. */
public interface CacheCallback {
}
