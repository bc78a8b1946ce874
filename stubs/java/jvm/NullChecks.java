// Stand-in for kotlin.jvm.internal.Intrinsics.checkNotNullParameter.
package jvm;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
