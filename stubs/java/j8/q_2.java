// Stand-in for kotlin.jvm.internal.Reflection (a = getOrCreateKotlinClass).
package j8;

public final class q_2 {
    public static d_2 a(Class c) {
        return new d_2(c);
    }
}
