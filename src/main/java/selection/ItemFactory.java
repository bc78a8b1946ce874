/*
 * Returns one renderer group's candidates as a TrackList, given the renderer index and the
 * per-format support array.
 */
package selection;

import collect.TrackList;
import core.TrackGroup;

/** Makes the selection candidates of one track group of a renderer. */
public interface ItemFactory {
    TrackList createItems(int rendererIndex, TrackGroup group, int[] supportedFormats);
}
