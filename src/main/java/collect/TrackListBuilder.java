/*
 * Gathers items in order and builds TrackLists; each build copies what has been gathered so far,
 * so one builder can make several lists.
 */
package collect;

import java.util.ArrayList;

public final class TrackListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public TrackListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public TrackList build() {
        return new TrackList(items);
    }
}
