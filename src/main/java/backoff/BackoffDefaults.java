package backoff;

/** Exponential retry timing: first delay, cap and growth factor. */
public final class BackoffDefaults {
    public static final BackoffDefaults DEFAULT = new BackoffDefaults(1000L, 60000L, 2.0);

    public final long initialDelayMs;
    public final long maxDelayMs;
    public final double multiplier;

    public BackoffDefaults(long initialDelayMs, long maxDelayMs, double multiplier) {
        this.initialDelayMs = initialDelayMs;
        this.maxDelayMs = maxDelayMs;
        this.multiplier = multiplier;
    }
}
