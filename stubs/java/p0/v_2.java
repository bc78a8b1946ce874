// Stand-in for the Fragment's ActivityResultLauncher under another shrunk name; the work is in androidx.activity.result.ActivityResultLauncher.
package p0;

import java.util.List;

public final class v_2 extends androidx.activity.result.ActivityResultLauncher {
    public v_2(Object host, List<androidx.activity.result.ActivityResultLauncher> registry, androidx.activity.result.ActivityResultCallback callback, g.a_2 contract) {
        super(host, registry, callback, contract);
    }
}
