/*
 * Holds a format's video width and height exactly as given.
 */
package core;

/** A media track's format (media3 Format): its video size, -1 when unknown. */
public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
