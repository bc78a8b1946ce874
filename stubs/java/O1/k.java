// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (a ALL, b NONE, c DATA, d RESOURCE, e AUTOMATIC).
package O1;

public final class k {
    public static final k a = new k("ALL"), b = new k("NONE"), c = new k("DATA"), d = new k("RESOURCE"), e = new k("AUTOMATIC");
    public final String name;

    k(String name) {
        this.name = name;
    }
}
