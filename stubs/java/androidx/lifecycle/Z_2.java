// Stand-in for androidx.lifecycle's observer wrapper around a function (Transformations).
package androidx.lifecycle;

public final class Z_2 implements H_2 {
    public final H_2 a;

    public Z_2(H_2 function) {
        this.a = function;
    }

    @Override
    public void b(Object value) {
        a.b(value);
    }
}
