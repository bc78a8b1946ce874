/*
 * Returns an untyped Object, so callers cast the value to the type they expect.
 */
package supply;

/** Supplies a value when asked. */
public interface SupplierCallback {
    Object get();
}
