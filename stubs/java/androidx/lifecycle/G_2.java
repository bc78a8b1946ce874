// Stand-in for androidx.lifecycle.MutableLiveData.
package androidx.lifecycle;

public class G_2 extends D_2 {
    public G_2() {
    }

    public G_2(Object value) {
        super(value);
    }
}
