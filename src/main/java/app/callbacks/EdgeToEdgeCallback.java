/*
 * Receives the top and bottom system bar heights in the units the caller passes.
 */
package app.callbacks;

/** Told the system bar heights once an edge-to-edge screen has its insets. */
public interface EdgeToEdgeCallback {
    void onInsets(int top, int bottom);
}
