// Stand-in for the Fragment's ActivityResultLauncher; the work is in androidx.activity.result.ActivityResultLauncher.
package o0;

import java.util.List;

public final class x_2 extends androidx.activity.result.ActivityResultLauncher {
    public x_2(Object host, List<androidx.activity.result.ActivityResultLauncher> registry, androidx.activity.result.ActivityResultCallback callback, g.a_2 contract) {
        super(host, registry, callback, contract);
    }
}
