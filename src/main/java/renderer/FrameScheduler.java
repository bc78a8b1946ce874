/*
 * Holds its owner delegate and a public microsecond counter, elapsedUs, which starts at 0 and is
 * updated from outside.
 */
package renderer;

import app.delegate.MultiTypeDelegate;

/** Counts the time rendered since the last reset of its sink (owner.target). */
public final class FrameScheduler {
    public final MultiTypeDelegate owner;
    public long elapsedUs;

    public FrameScheduler(MultiTypeDelegate owner) {
        this.owner = owner;
    }
}
