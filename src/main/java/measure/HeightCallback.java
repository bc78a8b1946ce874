/*
 * Carries a measured target, its page position and a running maximum height; only maxHeight can
 * change after construction.
 */
package measure;

/** A guide page measured for the popup (position in its pages); the tallest height seen is kept here. */
public final class HeightCallback {
    public final Object target;
    public final int position;
    public int maxHeight;

    public HeightCallback(Object target, int position, int maxHeight) {
        this.target = target;
        this.position = position;
        this.maxHeight = maxHeight;
    }
}
