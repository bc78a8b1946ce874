// Stand-in for androidx.lifecycle.Observer (b = onChanged).
package androidx.lifecycle;

public interface Observer {
    void b(Object value);
}
