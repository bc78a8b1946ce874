/*
 * Wraps the given class in a new ClassRef on every call, without caching.
 */
package app.reflect;

/** Builds the ClassRef of a class (Kotlin's Reflection.getOrCreateKotlinClass). */
public final class ClassRefs {
    public static ClassRef of(Class<?> type) {
        return new ClassRef(type);
    }
}
