// Stand-in for androidx.appcompat.app.AppCompatActivity over android.app.Activity: lifecycle owner, view model store, result launchers.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.j;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;

public class AppCompatActivity extends Activity implements LifecycleOwner, g0_2, j, ViewModelStoreOwner {
    /** The activity last resumed. */
    public static AppCompatActivity current;
    public final Lifecycle lifecycle = new Lifecycle();
    public final ViewModelStore store = new ViewModelStore();
    final ArrayList<androidx.activity.result.ActivityResultLauncher> launchers = new ArrayList<>();
    ViewModelProvider.Factory factory;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore g() {
        return store;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    /** Store under another shrunk name. */
    public ViewModelStore m() {
        return store;
    }

    @Override
    public ViewModelProvider.Factory c() {
        // Builds an AndroidViewModelFactory once and keeps it, whereas the library's
        // ComponentActivity gives a SavedStateViewModelFactory.
        if (factory == null) factory = new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(getApplication());
        return factory;
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras d() {
        // Always empty here, whereas the library's extras carry the application and the
        // saved-state owner.
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    /** Creation extras under another shrunk name. */
    public androidx.lifecycle.viewmodel.CreationExtras k() {
        return d();
    }

    final androidx.activity.OnBackPressedDispatcher backDispatcher = new androidx.activity.OnBackPressedDispatcher();

    public androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    /** Back goes to the newest enabled callback first, as in ComponentActivity. */
    @Override
    public void onBackPressed() {
        if (!backDispatcher.b()) super.onBackPressed();
    }

    /** getSupportFragmentManager */
    public FragmentManager r() {
        // Makes a fresh wrapper over the platform fragment manager on every call.
        return new FragmentManager(getFragmentManager());
    }

    public androidx.activity.result.ActivityResultLauncher registerForActivityResult(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        // The callback comes before the contract, the reverse of the library's order, and
        // registering after STARTED is not rejected as the library does.
        return new androidx.activity.result.ActivityResultLauncher(this, launchers, callback, contract);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(Lifecycle.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.moveTo(Lifecycle.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
        lifecycle.moveTo(Lifecycle.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.moveTo(Lifecycle.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.moveTo(Lifecycle.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(Lifecycle.DESTROYED);
        if (current == this) current = null;
        if (!isChangingConfigurations()) store.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!androidx.activity.result.ActivityResultLauncher.deliver(launchers, requestCode, resultCode, data, null)) super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!com.gun0912.tedpermission.PermissionBuilder.deliver(requestCode, permissions, grantResults)) androidx.activity.result.ActivityResultLauncher.deliver(launchers, requestCode, 0, null, grantResults);
    }
}
