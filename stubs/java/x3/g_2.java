// Stand-in for Glide's RequestOptions (shrunk): a transformation and an override size.
package x3;

public final class g_2 {
    public Object transformation;
    public int width;
    public int height;

    /** bitmapTransform */
    public static g_2 B(Object transformation) {
        g_2 o = new g_2();
        o.transformation = transformation;
        return o;
    }

    /** override */
    public g_2 l(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
