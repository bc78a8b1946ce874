// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.
package t0;

import java.util.HashMap;

public abstract class c_2 {
    public final HashMap<Object, Object> a = new HashMap<>();
}
