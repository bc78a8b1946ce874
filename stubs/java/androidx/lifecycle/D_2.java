// Stand-in for androidx.lifecycle.LiveData under its shrunk name; the work is in LiveData.
package androidx.lifecycle;

public class D_2 extends C_2 {
    public D_2() {
    }

    public D_2(Object value) {
        super(value);
    }
}
