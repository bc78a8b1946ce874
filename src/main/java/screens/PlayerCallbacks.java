/*
 * Only keeps the video fragment it was built with; the object itself defines no callback logic.
 */
package screens;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/** The video player's callbacks, kept with the fragment they act on. */
public final class PlayerCallbacks {
    public final PlayerVideoFragment fragment;

    public PlayerCallbacks(PlayerVideoFragment fragment) {
        this.fragment = fragment;
    }
}
