/*
 * Stores the owner passed in and nothing else; it has no behaviour.
 */
package screens;

/** One tick of the player's position timer; owner is the player's callbacks. */
public final class PositionTick {
    public final Object owner;

    public PositionTick(Object owner) {
        this.owner = owner;
    }
}
