// Stand-in for kotlin.reflect.KClass under another shrunk name.
package l8;

public final class d_2 extends j8.d_2 {
    public d_2(Class c) {
        super(c);
    }
}
