/*
 * All instances share one single-thread executor, so tasks run one at a time in the order they are
 * submitted.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs a task off the main thread. */
public final class BackgroundTask {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
