/*
 * Holds its own copy of the items handed in at build time, so later adds to the builder do not
 * change it.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** A list fixed when built (the track selection's candidates). */
public final class TrackList extends ArrayList<Object> {
    TrackList(Collection<Object> items) {
        super(Collections.unmodifiableCollection(items));
    }
}
