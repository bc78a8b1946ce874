/*
 * Immutable holder whose only state is the BackoffDefaults given to its constructor.
 */
package retry;

import backoff.BackoffDefaults;

/** The retry settings that MultiTypeDelegate keeps for a download: its back-off defaults. */
public final class RetryPolicy {
    public final BackoffDefaults backoff;

    public RetryPolicy(BackoffDefaults backoff) {
        this.backoff = backoff;
    }
}
