/*
 * Hands over the layout constraints once the player layout can go full screen.
 */
package layout;

import constraints.LayoutConstraints;

/** Told when the video player's layout allows going full screen. */
public interface PlayerCallback {
    void onFullscreenReady(LayoutConstraints constraints);
}
