/*
 * Refills lazily: acquire first adds the tokens earned since the last call, capped at capacity,
 * then spends one if a whole one is there.
 */
package ratelimit;

/** A token bucket: capacity tokens, refilled at perSecond; acquire takes one when there is one. */
public final class RateLimiter {
    public final int capacity;
    public final float perSecond;
    public final boolean startEmpty;
    double tokens;
    long lastNanos = System.nanoTime();

    public RateLimiter(int capacity, float perSecond, boolean startEmpty) {
        this.capacity = capacity;
        this.perSecond = perSecond;
        this.startEmpty = startEmpty;
        tokens = startEmpty ? 0 : capacity;
    }

    public synchronized boolean acquire() {
        long now = System.nanoTime();
        // For example, with capacity 5 and perSecond 2, 0.4 tokens left and 0.5 s elapsed give 0.4
        // + 1.0 = 1.4, so acquire succeeds and leaves 0.4.
        tokens = Math.min(capacity, tokens + (now - lastNanos) / 1e9 * perSecond);
        lastNanos = now;
        if (tokens < 1) return false;
        tokens--;
        return true;
    }
}
