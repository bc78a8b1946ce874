// Stand-in for androidx.lifecycle.Observer (b = onChanged).
package androidx.lifecycle;

public interface H_2 {
    void b(Object value);
}
