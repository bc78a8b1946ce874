// Stand-in for androidx.lifecycle.ViewModelStore: one view model per key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, ViewModel> map = new HashMap<>();

    public final void clear() {
        for (ViewModel model : map.values()) model.onCleared();
        map.clear();
    }
}
