/*
 * One shared INSTANCE is used everywhere; its version is 0.
 */
package state;

/** Nothing loaded yet. */
public final class IdleState extends ViewState {
    public static final IdleState INSTANCE = new IdleState();
}
