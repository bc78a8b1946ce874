/*
 * started begins false; start only sets it, and nothing here resets it.
 */
package analytics;

/** Page-view tracking; started on the first page view. */
public final class AnalyticsTracker {
    public boolean started;

    public void start() {
        started = true;
    }
}
