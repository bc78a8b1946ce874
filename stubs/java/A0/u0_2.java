// Stand-in for Media3's TrackSelectionParameters and its Builder (shrunk): a() buildUpon, h addOverride, l setTrackTypeDisabled, b build.
package A0;

import java.util.HashMap;
import java.util.HashSet;

public final class u0_2 {
    public final HashMap<q0_2, r0_2> overrides = new HashMap<>();
    public final HashSet<Integer> disabledTypes = new HashSet<>();

    public u0_2 a() {
        u0_2 copy = new u0_2();
        copy.overrides.putAll(overrides);
        copy.disabledTypes.addAll(disabledTypes);
        return copy;
    }

    public u0_2 h(r0_2 override) {
        overrides.put(override.a, override);
        return this;
    }

    public u0_2 l(int trackType, boolean disabled) {
        if (disabled) disabledTypes.add(trackType);
        else disabledTypes.remove(trackType);
        return this;
    }

    public u0_2 b() {
        return a();
    }
}
