// Stand-in for kotlin.reflect.KClass (b = qualifiedName).
package j8;

public class d_2 {
    public final Class a;

    public d_2(Class c) {
        a = c;
    }

    public final String b() {
        // This gives Java names for mapped types, for example java.lang.String where Kotlin gives
        // kotlin.String.
        return a.getCanonicalName();
    }
}
