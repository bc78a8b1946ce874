// Stand-in for kotlin.jvm.internal.Reflection.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class Reflection {
    public static KClass getOrCreateKotlinClass(Class c) {
        return new KClass(c);
    }
}
