/*
 * A plain mutable holder; callers set value and complete themselves, as Results.completed does.
 */
package tasks;

/** The result of background work; complete once its value is set. */
public final class AsyncResult {
    public boolean complete;
    public Object value;
}
