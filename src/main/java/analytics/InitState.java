/*
 * CharLookup.fromChar maps stored characters onto these three values.
 */
package analytics;

/** A consent state as stored in one character: granted, denied or not set. */
public enum InitState {
    UNINITIALIZED, GRANTED, DENIED
}
