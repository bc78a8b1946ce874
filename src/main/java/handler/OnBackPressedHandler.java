/*
 * Implemented by a screen that handles back presses in place of the default behaviour.
 */
package handler;

/** A screen that handles the back key itself while it is shown. */
public interface OnBackPressedHandler {
    void onBackPressed();
}
