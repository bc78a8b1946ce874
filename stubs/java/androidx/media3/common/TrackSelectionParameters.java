// Stand-in for Media3's TrackSelectionParameters and its Builder in one class (build returns a copy, as buildUpon does).
package androidx.media3.common;

import java.util.HashMap;
import java.util.HashSet;

public final class TrackSelectionParameters {
    public final HashMap<TrackGroup, TrackSelectionOverride> overrides = new HashMap<>();
    public final HashSet<Integer> disabledTypes = new HashSet<>();

    public TrackSelectionParameters buildUpon() {
        TrackSelectionParameters copy = new TrackSelectionParameters();
        copy.overrides.putAll(overrides);
        copy.disabledTypes.addAll(disabledTypes);
        return copy;
    }

    /**
     * This object changes in place; in the library the parameters are immutable, and only a
     * Builder from buildUpon changes.
     */
    public TrackSelectionParameters addOverride(TrackSelectionOverride override) {
        overrides.put(override.mediaTrackGroup, override);
        return this;
    }

    public TrackSelectionParameters setTrackTypeDisabled(int trackType, boolean disabled) {
        if (disabled) disabledTypes.add(trackType);
        else disabledTypes.remove(trackType);
        return this;
    }

    public TrackSelectionParameters build() {
        return buildUpon();
    }
}
