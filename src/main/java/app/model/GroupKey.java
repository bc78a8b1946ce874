/*
 * TrackGroup subclass whose formats go straight to the superclass.
 */
package app.model;

import core.Format;
import core.TrackGroup;

/** The track group that a track override is keyed by. */
public final class GroupKey extends TrackGroup {
    public GroupKey(Format... formats) {
        super(formats);
    }
}
