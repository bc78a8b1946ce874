/*
 * A plain mutable record with no behaviour: callers set and read the fields directly, and several
 * tags may share one Group object.
 */
package app.tracks;

import app.model.GroupKey;

/** Tag of a track row: its group and its index in that group. */
public final class TrackTag {
    public static final class Group {
        public GroupKey key;
        public boolean adaptive;
    }

    public Group group;
    public int index;
}
