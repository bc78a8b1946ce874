// Stand-in for kotlin.reflect.KClass under its shrunk name (b = qualifiedName); kotlin.reflect.KClass builds on it.
package j8;

public class d_2 {
    public final Class a;

    public d_2(Class c) {
        a = c;
    }

    public final String b() {
        return a.getCanonicalName();
    }
}
