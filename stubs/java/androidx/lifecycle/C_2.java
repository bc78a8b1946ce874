// Stand-in for a shrunk androidx LiveData name; the work is in LiveData.
package androidx.lifecycle;

public class C_2 extends LiveData {
    public C_2() {
    }

    public C_2(Object value) {
        super(value);
    }
}
