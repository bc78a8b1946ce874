/*
 * Wraps a finished request's answer body, which may be null.
 */
package jobs;

/** A finished request's answer body. */
public final class JobResult {
    public final Object body;

    public JobResult(Object body) {
        this.body = body;
    }
}
