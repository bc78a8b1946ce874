/*
 * Stores the fragment it is given, typed as Object, and holds no other state.
 */
package castactions;

/** Jumps the Cast queue to the video the player fragment shows. */
public final class QueueAction {
    public final Object fragment;

    public QueueAction(Object fragment) {
        this.fragment = fragment;
    }
}
