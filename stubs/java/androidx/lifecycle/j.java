// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory (c = factory, d = creation extras).
package androidx.lifecycle;

public interface j {
    ViewModelProvider.Factory c();

    androidx.lifecycle.viewmodel.CreationExtras d();
}
