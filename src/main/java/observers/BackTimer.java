/*
 * Holds a countdown's owner, a running flag that starts false, and its subscription handle, which
 * is null until set.
 */
package observers;

import reactive.Handle;

/** A countdown after which its screen goes back; handle is its running subscription. */
public final class BackTimer {
    public final Object owner;
    public boolean running;
    public Handle handle;

    public BackTimer(Object owner) {
        this.owner = owner;
    }
}
