/*
 * Stores kind and one screen reference, exposed under both target and owner; the two fields always
 * hold the same object.
 */
package app.delegate;

/** A screen-bound handler: kind picks the work, target (also read as owner) is the screen. */
public class Delegator {
    public final int kind;
    public final Object target;
    public final Object owner;

    public Delegator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }
}
