package recycler;

/** The shop list's animator: the default one without change animations, so rebinding rows does not flash. */
public final class ShopItemAnimator extends d2.h_2 {
    public ShopItemAnimator() {
        supportsChangeAnimations = false;
    }
}
