/*
 * Callback with one method, which is handed the result as a plain Object.
 */
package results;

/** Receives a successful result. */
public interface ResultListener {
    void onSuccess(Object result);
}
