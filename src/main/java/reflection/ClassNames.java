/*
 * Returns what b gives for the type, unchanged.
 */
package reflection;

/** KClass.qualifiedName: null for local and anonymous classes. */
public final class ClassNames {
    public static String getCanonicalName(j8.d_2 type) {
        return type.b();
    }
}
