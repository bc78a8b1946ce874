/*
 * Adds one line, the time and message joined by a space, to the logger's entries. The time is
 * written as given: 1500 and "start" give "1500 start".
 */
package reporting;

/** Writes one breadcrumb (kind 0) with its time relative to the logger's start. */
public final class BreadcrumbTask implements Runnable {
    public final BreadcrumbLogger logger;
    public final long time;
    public final String message;
    public final int kind;

    public BreadcrumbTask(BreadcrumbLogger logger, long time, String message, int kind) {
        this.logger = logger;
        this.time = time;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (logger.entries) {
            logger.entries.add(time + " " + message);
        }
    }
}
