// Stand-in for Glide's DiskCacheStrategy (shrunk); b is NONE.
package h3;

public final class j {
    public static final j b = new j();
}
