/*
 * An immutable pair; FeatureFlags.getLong returns defaultValue, for instance 1800000 for
 * session_timeout.
 */
package analytics;

/** A named analytics setting with its default. */
public final class PreferenceKey {
    public final String name;
    public final long defaultValue;

    public PreferenceKey(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
