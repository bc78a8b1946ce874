/*
 * A static factory that returns a ViewModelStoreProvider wrapping the given store, factory and
 * creation extras, passed to its constructor in that order.
 */
package support;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import provider.ViewModelStoreProvider;

/** Builds a dialog's view model provider over its store, factory and creation extras. */
public final class ProviderBuilder {
    public static ViewModelStoreProvider create(ViewModelProvider.Factory factory, String name, ViewModelStore store, ViewModelProvider.Factory sameFactory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return new ViewModelStoreProvider(store, factory, extras);
    }
}
