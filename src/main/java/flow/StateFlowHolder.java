/*
 * Holds one value in an AtomicReference. getValue maps the coroutines NULL marker back to null,
 * and compareAndSet swaps only when the stored reference is still the expected one.
 */
package flow;

import java.util.concurrent.atomic.AtomicReference;

/** MutableStateFlow's value: read, and replaced only if it is still the expected one. */
public final class StateFlowHolder {
    private final AtomicReference<Object> value;

    public StateFlowHolder(Object initial) {
        value = new AtomicReference<>(initial);
    }

    public Object getValue() {
        Object v = value.get();
        return v == kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL ? null : v;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // The comparison is by reference identity, not equals.
        return value.compareAndSet(expect, update);
    }
}
