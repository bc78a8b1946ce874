/*
 * Adds nothing to ItemActionListener; kind and owner pass straight through.
 */
package app.delegate;

/** A row or result handler bound to its screen (owner). */
public final class DelegateCallback extends ItemActionListener {
    public DelegateCallback(int kind, Object owner) {
        super(kind, owner);
    }
}
