/*
 * Passes store, factory and extras to its superclass, and forwards getViewModel's class and key to
 * g, returning what g gives.
 */
package provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** ViewModelProvider under the names the dialogs call: one view model per key in the store. */
public final class ViewModelStoreProvider extends v6.p_2 {
    public ViewModelStoreProvider(ViewModelStore store, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        super(store, factory, extras);
    }

    public ViewModel getViewModel(j8.d_2 modelClass, String key) {
        return g(modelClass, key);
    }
}
