// Stand-in for the Fragment's ActivityResultLauncher under another shrunk name; the work is in f.h_2.
package p0;

import java.util.List;

public final class v_2 extends f.h_2 {
    public v_2(Object host, List<f.h_2> registry, f.b_2 callback, g.a_2 contract) {
        super(host, registry, callback, contract);
    }
}
