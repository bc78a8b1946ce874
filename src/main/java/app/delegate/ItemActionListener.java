/*
 * Passes kind and target up to AlbumDetailFragmentRef, so target, owner and fragment all refer to
 * the same screen.
 */
package app.delegate;

import app.listeners.AlbumDetailFragmentRef;

/** The row handler a list adapter gives its holders; target (also fragment) is the screen that owns the rows. */
public class ItemActionListener extends AlbumDetailFragmentRef {
    public ItemActionListener(int kind, Object target) {
        super(kind, target);
    }
}
