/*
 * Keeps the screen in fragment as well as Delegator's target and owner; all three hold the same
 * object.
 */
package app.listeners;

import app.delegate.Delegator;

/** The album detail screen's handler for its track rows; fragment is that screen. */
public class AlbumDetailFragmentRef extends Delegator {
    public final Object fragment;

    public AlbumDetailFragmentRef(int kind, Object fragment) {
        super(kind, fragment);
        this.fragment = fragment;
    }
}
