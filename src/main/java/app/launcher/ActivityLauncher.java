/*
 * A single method, so a lambda or method reference can implement it.
 */
package app.launcher;

/** Starts a registered activity-result request with its input (an intent or a pick request). */
public interface ActivityLauncher {
    void launch(Object input);
}
