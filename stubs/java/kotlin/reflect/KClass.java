// Stand-in for kotlin.reflect.KClass (a class here, not an interface); the work is in j8.d_2, an older shrunk name for it.
package kotlin.reflect;

public class KClass extends j8.d_2 {
    public KClass(Class c) {
        super(c);
    }

    public final String getQualifiedName() {
        return b();
    }
}
