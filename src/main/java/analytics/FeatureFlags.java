/*
 * getLong ignores the app id and returns the key's default, so SESSION_TIMEOUT_KEY always yields
 * 1800000.
 */
package analytics;

/** Analytics settings; each key answers its default. */
public final class FeatureFlags {
    /** 30 minutes without a page view ends a session. */
    public static final PreferenceKey SESSION_TIMEOUT_KEY = new PreferenceKey("session_timeout", 1800000L);

    public long getLong(Object appId, PreferenceKey key) {
        return key.defaultValue;
    }
}
