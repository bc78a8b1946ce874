/*
 * Holds one client reference, fixed at construction for the receiver to read.
 */
package ui;

/** Carries the web view client whose page asked for the album number. */
public final class ViewResponseObserver {
    public final Object client;

    public ViewResponseObserver(Object client) {
        this.client = client;
    }
}
