/*
 * Single-method contract; what closing does is left to each implementation.
 */
package app.actionmode;

/** An open action mode; close() ends it. */
public interface ActionSession {
    void close();
}
