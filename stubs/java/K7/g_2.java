// Stand-in for androidx.lifecycle.ViewModelProvider under another shrunk name (u = get).
package K7;

public final class g_2 extends v6.p_2 {
    public g_2(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        super(store, factory, extras);
    }

    public androidx.lifecycle.ViewModel u(j8.d_2 modelClass, String key) {
        return g(modelClass, key);
    }
}
