/*
 * Each sample is a long array in the list; the int fields start at zero except sortOrder, which
 * starts at -1.
 */
package bandwidth;

import java.util.ArrayList;

/** SlidingPercentile: weighted bitrate samples kept for the estimate. */
public final class PercentileWindow {
    public final ArrayList<long[]> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
