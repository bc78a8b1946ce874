/*
 * Both fields are atomics, so they can be read and replaced from several threads; lastPath starts
 * null.
 */
package analytics;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** The last page path recorded and when (0 until one is recorded). */
public final class AnalyticsSession {
    public final AtomicReference<String> lastPath = new AtomicReference<>();
    public final AtomicLong lastTimestamp = new AtomicLong();
}
