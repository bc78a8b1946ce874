// Stand-in for Media3's TrackSelectionOverride: a group and the chosen track indices.
package androidx.media3.common;

import java.util.List;

public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final List<?> trackIndices;

    public TrackSelectionOverride(TrackGroup group, List<?> trackIndices) {
        this.mediaTrackGroup = group;
        this.trackIndices = trackIndices;
    }
}
