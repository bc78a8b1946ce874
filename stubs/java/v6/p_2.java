// Stand-in for androidx.lifecycle.ViewModelProvider: one instance per key in its store.
package v6;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class p_2 {
    public final ViewModelStore a;
    public final ViewModelProvider.Factory b;
    public final androidx.lifecycle.viewmodel.CreationExtras c;

    public p_2(ViewModelStore store, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        a = store;
        b = factory;
        c = extras;
    }

    /** get(modelClass, key) */
    public final ViewModel g(j8.d_2 modelClass, String key) {
        ViewModel model = a.map.get(key);
        if (modelClass.a.isInstance(model)) return model;
        // ViewModelProvider hands its extras to the factory; here c never reaches b.
        model = b.a(modelClass.a);
        a.map.put(key, model);
        return model;
    }
}
