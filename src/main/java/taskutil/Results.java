/*
 * A static helper that creates an AsyncResult whose value is already set and whose complete flag
 * is already true.
 */
package taskutil;

import tasks.AsyncResult;

/** Makes results that are already complete. */
public final class Results {
    public static AsyncResult completed(Object value) {
        AsyncResult result = new AsyncResult();
        result.value = value;
        result.complete = true;
        return result;
    }
}
