// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory.
package androidx.lifecycle;

public interface HasDefaultViewModelProviderFactory {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();

    /**
     * No default here, unlike androidx.
     */
    extras.ViewModelExtras getDefaultViewModelCreationExtras();
}
