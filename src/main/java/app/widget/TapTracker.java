/*
 * Subclasses supply onTap; nothing here updates quickTap or lastTapTime, so callers must keep them
 * current.
 */
package app.widget;

/** A view part that reacts to taps; quickTap says whether the tap followed the last within 300 ms. */
public abstract class TapTracker {
    public boolean quickTap = true;
    public long lastTapTime;

    public abstract void onTap();
}
