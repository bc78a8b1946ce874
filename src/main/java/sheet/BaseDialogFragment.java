/*
 * Adapts the bottom sheet fragment to the names its dialogs override, forwarding the parent's B
 * and e0 hooks to onAttach and onCreateDialog. It records the arguments and the host activity at
 * attach time and keeps the theme in a field. View model lookups are answered with its own store,
 * an AndroidViewModelFactory and empty creation extras.
 */
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.AppCompatActivityBase;

import extras.EmptyExtras;
import extras.ViewModelExtras;

import io.zenderen.zenderen.R;

/**
 * The app's bottom sheet dialogs: the sheet fragment under the platform names the dialogs
 * override, with their own view model store and the host activity they were attached to.
 */
public class BaseDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    public boolean called;
    public Bundle arguments;
    public AppCompatActivityBase hostActivity;
    public int theme;

    @Override
    public void B(androidx.appcompat.app.AppCompatActivity context) {
        arguments = A;
        onAttach((AppCompatActivityBase) context);
    }

    public void onAttach(AppCompatActivityBase activity) {
        // hostActivity stays null until attach, so getHostActivity returns null before that.
        hostActivity = activity;
    }

    public final AppCompatActivityBase getHostActivity() {
        return hostActivity;
    }

    public final Context requireContext() {
        return T();
    }

    /** Shows the sheet in the app's bottom sheet style. */
    public final void applyDialogStyle() {
        // getTheme returns 0 until this method has run.
        theme = R.style.BottomSheetDialog;
    }

    @Override
    public int getTheme() {
        return theme;
    }

    @Override
    public Dialog e0(Bundle savedInstanceState) {
        return onCreateDialog(savedInstanceState);
    }

    /**
     * This calls super.e0, not this class's e0, so the default reaches the parent's dialog without
     * looping back here; subclasses override this method instead of e0.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.e0(savedInstanceState);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A new factory is built on each call, over the application returned by S().
        return new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(S().getApplication());
    }

    @Override
    public ViewModelExtras getDefaultViewModelCreationExtras() {
        return EmptyExtras.INSTANCE;
    }
}
