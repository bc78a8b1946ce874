// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.
package androidx.lifecycle.viewmodel;

import java.util.HashMap;

public abstract class CreationExtras {
    public final HashMap<Object, Object> a = new HashMap<>();

    /** Stand-in for CreationExtras.Empty. */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();
    }
}
