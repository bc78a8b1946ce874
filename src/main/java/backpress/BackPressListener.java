/*
 * One method with no return value, so the screen can't signal that it left the key unhandled.
 */
package backpress;

/** A screen that handles the back key itself while it is shown. */
public interface BackPressListener {
    void onBackPressed();
}
