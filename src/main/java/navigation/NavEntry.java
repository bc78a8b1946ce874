/*
 * A BackStackEntry that also keeps its arguments. savedArgs returns the same Bundle reference
 * given to the constructor on every call, including null.
 */
package navigation;

import android.os.Bundle;

import java.util.function.Supplier;

/** A back stack entry with the arguments it was opened with. */
public final class NavEntry extends BackStackEntry {
    public final Supplier<Bundle> savedArgs;

    public NavEntry(int destinationId, Bundle args) {
        super(destinationId);
        savedArgs = () -> args;
    }
}
