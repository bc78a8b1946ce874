package app.delegate;

import app.listeners.AlbumDetailFragmentRef;

/** The row handler a list adapter gives its holders; target is the screen that owns the rows. */
public class ItemActionListener extends Delegator implements AlbumDetailFragmentRef {
    public ItemActionListener(int kind, Object target) {
        super(kind, target);
    }
}
