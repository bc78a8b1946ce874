/*
 * Has no state; DEFAULT is a single shared instance created with the class.
 */
package backoff;

/** The default retry timing that a download's RetryPolicy is given. */
public final class BackoffDefaults {
    public static final BackoffDefaults DEFAULT = new BackoffDefaults();
}
