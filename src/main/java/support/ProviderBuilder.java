package support;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModelStore;
import provider.ViewModelStoreProvider;

/** Builds a dialog's view model provider over its store, factory and creation extras. */
public final class ProviderBuilder {
    public static ViewModelStoreProvider create(c0_2 factory, String name, ViewModelStore store, c0_2 sameFactory, t0.c_2 extras) {
        return new ViewModelStoreProvider(store, factory, extras);
    }
}
