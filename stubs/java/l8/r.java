// Stand-in for kotlin.jvm.internal.Reflection under another shrunk name (a = getOrCreateKotlinClass).
package l8;

public final class r {
    public static d_2 a(Class c) {
        return new d_2(c);
    }
}
