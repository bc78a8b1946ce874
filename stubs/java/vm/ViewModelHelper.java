// Stand-in for the Kotlin ViewModelProvider constructor helper (checks then builds the provider).
package vm;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelHelper {
    public static K7.g_2 createProvider(Object checked, String name, ViewModelStore store, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        java.util.Objects.requireNonNull(checked, name);
        return new K7.g_2(store, factory, extras);
    }
}
