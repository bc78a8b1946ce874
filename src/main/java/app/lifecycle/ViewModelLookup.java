/*
 * Wraps the v6.p_2 provider with typed construction and a keyed lookup.
 */
package app.lifecycle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;

import app.reflect.ClassRef;

/** A ViewModelProvider under the name the dialogs use: one view model per key in the store. */
public final class ViewModelLookup extends v6.p_2 {
    public ViewModelLookup(ViewModelStore store, ViewModelProvider.Factory factory, Object extras) {
        // extras must be CreationExtras or null; any other object fails this cast.
        super(store, factory, (androidx.lifecycle.viewmodel.CreationExtras) extras);
    }

    public ViewModel getViewModel(ClassRef modelClass, String key) {
        return g(modelClass, key);
    }
}
