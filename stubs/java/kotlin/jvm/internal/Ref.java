// Stand-in for kotlin.jvm.internal.Ref (ObjectRef alone).
package kotlin.jvm.internal;

public final class Ref {
    /**
     * Kotlin's ObjectRef is Serializable and prints its element through toString; this stub does
     * neither.
     */
    public static final class ObjectRef<T> {
        public T element;
    }
}
