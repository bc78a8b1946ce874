/*
 * Change animations start enabled; subclasses clear the flag to turn them off.
 */
package recycler;

/** SimpleItemAnimator: whether changed items are animated. */
public abstract class SimpleItemAnimatorBase extends ItemAnimatorBase {
    public boolean supportsChangeAnimations = true;
}
