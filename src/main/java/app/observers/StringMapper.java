/*
 * Maps any value to String.valueOf of it, so a null becomes the text "null" instead of causing an
 * error.
 */
package app.observers;

import java.util.function.Function;

/** Turns each id into its text, for joining into a comma list. */
public final class StringMapper implements Function {
    public final int kind;

    public StringMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return String.valueOf(value);
    }
}
