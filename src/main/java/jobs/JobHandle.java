/*
 * Wraps the running request object so a callback can tell which request answered.
 */
package jobs;

/** A running request whose answer or error reaches its callback. */
public final class JobHandle {
    public final Object call;

    public JobHandle(Object call) {
        this.call = call;
    }
}
