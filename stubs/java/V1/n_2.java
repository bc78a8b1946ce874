// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (a FIT_CENTER, b CENTER_INSIDE, c AT_LEAST, d AT_MOST, e CENTER_OUTSIDE, f NONE).
package V1;

public final class n_2 {
    public static final n_2 a = new n_2("FIT_CENTER"), b = new n_2("CENTER_INSIDE"), c = new n_2("AT_LEAST"), d = new n_2("AT_MOST"),
            e = new n_2("CENTER_OUTSIDE"), f = new n_2("NONE");
    public final String name;

    n_2(String name) {
        this.name = name;
    }
}
