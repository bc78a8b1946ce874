/*
 * getScheduler hands out a single-thread executor, so tasks submitted to it run one at a time, in
 * submission order.
 */
package analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The analytics service: its core and the worker that events are logged on. */
public final class AnalyticsService {
    public AnalyticsManager manager;
    private final ExecutorService scheduler = Executors.newSingleThreadExecutor();

    public ExecutorService getScheduler() {
        return scheduler;
    }
}
