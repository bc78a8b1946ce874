/*
 * Pairs a track group with the indices of the tracks picked in it. Both fields are final and are
 * set only in the constructor.
 */
package app.model;

import java.util.List;

/** The tracks chosen by hand in one group (media3 TrackSelectionOverride). */
public final class TrackOverride {
    public final GroupKey group;
    public final List<Integer> indices;

    public TrackOverride(GroupKey group, List<Integer> indices) {
        this.group = group;
        this.indices = indices;
    }
}
