/*
 * A callback interface that receives the result object of a task that succeeded.
 */
package tasks;

/** Told when a task succeeded, with its result. */
public interface SuccessListener {
    void onSuccess(Object result);
}
