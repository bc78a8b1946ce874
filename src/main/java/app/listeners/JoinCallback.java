/*
 * Carries the join fragment into ResponseObserver kind 13, so the handler for that answer can
 * reach the screen.
 */
package app.listeners;

import io.zenderen.zenderen.fragment.JoinFragment01;

/** The join screen a join answer goes back to. */
public final class JoinCallback {
    public final JoinFragment01 fragment;

    public JoinCallback(JoinFragment01 fragment) {
        this.fragment = fragment;
    }
}
