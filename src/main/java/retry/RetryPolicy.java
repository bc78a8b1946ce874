package retry;

import backoff.BackoffDefaults;

/** Exponential back-off: the wait before retry n (0-based), capped at the maximum. */
public final class RetryPolicy {
    public final BackoffDefaults backoff;

    public RetryPolicy(BackoffDefaults backoff) {
        this.backoff = backoff;
    }

    public long delayMs(int attempt) {
        return (long) Math.min(backoff.maxDelayMs, backoff.initialDelayMs * Math.pow(backoff.multiplier, attempt));
    }
}
