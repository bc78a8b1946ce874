package app.reflect;

/** Builds the KClass of a class (Kotlin's Reflection.getOrCreateKotlinClass). */
public final class ClassRefs {
    public static kotlin.reflect.KClass of(Class<?> type) {
        return new kotlin.reflect.KClass(type);
    }
}
