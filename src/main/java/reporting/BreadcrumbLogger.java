/*
 * Each logger makes its own single-thread executor, so tasks on it run one after another. entries
 * is a plain list that writers must lock, and startTime is fixed at construction.
 */
package reporting;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Keeps crash-report breadcrumbs, written on its worker's executor, timed from startTime. */
public final class BreadcrumbLogger {
    public static final class Worker {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }

    public final Worker worker = new Worker();
    public final long startTime = System.currentTimeMillis();
    public final ArrayList<String> entries = new ArrayList<>();
}
