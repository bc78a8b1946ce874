// Stand-in for kotlin.jvm.internal.Intrinsics.
package kotlinsupport;

public final class KotlinIntrinsics {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
