// Stand-in for Glide's MultiTransformation (shrunk).
package f3;

public final class f_2 {
    public final Object[] transformations;

    public f_2(Object... transformations) {
        this.transformations = transformations;
    }
}
