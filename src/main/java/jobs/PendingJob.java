/*
 * Wraps a Future so the caller can stop background work it started.
 */
package jobs;

import java.util.concurrent.Future;

/** Work started in the background that may still be cancelled. */
public final class PendingJob {
    public final Future<?> future;

    public PendingJob(Future<?> future) {
        this.future = future;
    }

    public void cancel(Object cause) {
        // Passing true lets the task's thread be interrupted if it is running; a finished task is
        // left as it is.
        future.cancel(true);
    }
}
