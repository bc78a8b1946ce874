/*
 * Bundles the crash reporter's pending-report list, a worker and a future that signals unsent
 * reports. checkState throws IllegalStateException when the controller was never created.
 */
package crash;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The crash reporter's core: reports waiting to be sent, its worker and the "unsent reports" signal. */
public final class CrashController {
    public final ReportManager reportManager = new ReportManager();
    public final Worker worker = new Worker();
    public final CompletableFuture<Void> unsentReports = new CompletableFuture<>();

    public static void checkState(CrashController controller) {
        if (controller == null) throw new IllegalStateException("Crash reporting is not set up");
    }

    public static final class Worker {
        /**
         * A single thread, so queued report work runs in the order it was submitted.
         */
        public final Executor executor = Executors.newSingleThreadExecutor();
    }

    /** Cached reports; no crash server is reachable, so sending them drops them. */
    public static final class ReportManager {
        public final ArrayList<Object> pending = new ArrayList<>();

        public void sendReports(Executor executor, Object dataCollectionToken) {
            executor.execute(() -> {
                synchronized (pending) {
                    // Clears under the list's own lock, so other code synchronized on pending
                    // never sees it half-emptied.
                    pending.clear();
                }
            });
        }
    }
}
