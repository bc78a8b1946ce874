/*
 * Holds one shared BackgroundExecutor for callers that need a default.
 */
package app.executor;

public final class TaskExecutors {
    public static final TaskExecutor defaultExecutor = new BackgroundExecutor();
}
