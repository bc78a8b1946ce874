// Stand-in for androidx.lifecycle's observer wrapper around a function (Transformations).
package androidx.lifecycle;

public final class Z_2 implements Observer {
    public final Observer a;

    public Z_2(Observer function) {
        this.a = function;
    }

    @Override
    public void onChanged(Object value) {
        a.onChanged(value);
    }
}
