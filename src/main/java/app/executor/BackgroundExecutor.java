/*
 * The worker is static, so every instance shares one thread and all submitted tasks run in
 * submission order.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks off the main thread, one after another. */
public final class BackgroundExecutor implements TaskExecutor {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }
}
