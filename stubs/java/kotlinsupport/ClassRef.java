// Stand-in for kotlin.reflect.KClass under its readable name; the work is in j8.d_2.
package kotlinsupport;

public class ClassRef extends j8.d_2 {
    public ClassRef(Class c) {
        super(c);
    }

    public final String getQualifiedName() {
        return b();
    }
}
