// Stand-in for kotlin.jvm.internal.Reflection.
package kotlinsupport;

public final class ReflectionHelper {
    public static ClassRef classOf(Class c) {
        return new ClassRef(c);
    }
}
