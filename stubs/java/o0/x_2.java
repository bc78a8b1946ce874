// Stand-in for the Fragment's ActivityResultLauncher; the work is in f.h_2.
package o0;

import java.util.List;

public final class x_2 extends f.h_2 {
    public x_2(Object host, List<f.h_2> registry, f.b_2 callback, g.a_2 contract) {
        super(host, registry, callback, contract);
    }
}
