/*
 * Clears the change-animation flag in its constructor, before the animator is attached to any
 * list.
 */
package recycler;

/** The shop list's animator: the default one without change animations, so rebinding rows does not flash. */
public final class ShopItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    public ShopItemAnimator() {
        supportsChangeAnimations = false;
    }
}
