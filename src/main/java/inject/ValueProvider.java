/*
 * One method, get, whose untyped result callers must cast.
 */
package inject;

/** Gives a value on demand (javax.inject.Provider). */
public interface ValueProvider {
    Object get();
}
