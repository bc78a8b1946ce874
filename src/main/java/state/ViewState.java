/*
 * Subclasses share the mutable version field, which defaults to 0.
 */
package state;

/** A screen's state; version orders content states so that an older load can't replace a newer one. */
public abstract class ViewState {
    public int version;
}
