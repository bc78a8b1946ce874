/*
 * A callback interface that receives the exception a task failed with.
 */
package tasks;

/** Told when a task failed. */
public interface FailureListener {
    void onFailure(Exception e);
}
