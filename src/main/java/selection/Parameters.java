/*
 * By default there is no size limit, because both maxima start at Integer.MAX_VALUE, and
 * orientationFlag starts true.
 */
package selection;

/** The track selector's limits: the largest video size, and whether the viewport may turn to fit the video. */
public final class Parameters {
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;
    public boolean orientationFlag = true;
}
