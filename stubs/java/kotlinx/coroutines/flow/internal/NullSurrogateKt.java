// Stand-in for kotlinx.coroutines' NULL symbol, which a flow stores in place of null.
package kotlinx.coroutines.flow.internal;

import kotlinx.coroutines.internal.Symbol;

public final class NullSurrogateKt {
    public static final Symbol NULL = new Symbol("NULL");
}
