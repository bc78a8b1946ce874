/*
 * Wraps a single value, fixed at construction, for a callback to read.
 */
package common;

/** Holds one value for a callback. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
