/*
 * Holds the target width and height for an image request (-1 on each side until sized sets them)
 * and a transformation object.
 */
package request;

/** Glide's BaseRequestOptions: the size to load at and the transformation applied. */
public class BaseImageOptions {
    public int width = -1;
    public int height = -1;
    public Object transformation;

    /** override(width, height) */
    public BaseImageOptions sized(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
