// Stand-in for Media3's TrackSelectionOverride (shrunk): a group and the chosen track indices.
package A0;

import java.util.List;

public final class r0_2 {
    public final q0_2 a;
    public final List<?> b;

    public r0_2(q0_2 group, List<?> trackIndices) {
        this.a = group;
        this.b = trackIndices;
    }
}
