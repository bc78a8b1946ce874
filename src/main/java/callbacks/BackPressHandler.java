/*
 * Implementers put their own back key handling in handleBackPressed.
 */
package callbacks;

/** A screen that handles the back key itself while it is shown. */
public interface BackPressHandler {
    void handleBackPressed();
}
