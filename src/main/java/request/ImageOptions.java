/*
 * Builds BaseImageOptions instances. of, transformed and ofTransformation all make a new options
 * object holding the given transformation, and create makes an empty one. withSize sets the size
 * on the same object and returns it, so calls can be chained.
 */
package request;

/** Glide's RequestOptions under the names the callers use. */
public final class ImageOptions extends BaseImageOptions {
    /** bitmapTransform */
    public static ImageOptions ofTransformation(Object transformation) {
        ImageOptions options = new ImageOptions();
        options.transformation = transformation;
        return options;
    }

    public static ImageOptions of(Object transformation) {
        return ofTransformation(transformation);
    }

    public static ImageOptions transformed(Object transformation) {
        return ofTransformation(transformation);
    }

    public static ImageOptions create() {
        return new ImageOptions();
    }

    public ImageOptions withSize(int width, int height) {
        sized(width, height);
        return this;
    }
}
