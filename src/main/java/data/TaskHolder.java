/*
 * Holds one reference, fixed at construction; it may be null.
 */
package data;

/** Carries the object a deferred task acts on. */
public final class TaskHolder {
    public final Object target;

    public TaskHolder(Object target) {
        this.target = target;
    }
}
