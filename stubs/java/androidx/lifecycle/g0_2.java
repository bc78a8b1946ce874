// Stand-in for androidx.lifecycle.ViewModelStoreOwner (g = getViewModelStore).
package androidx.lifecycle;

public interface g0_2 {
    ViewModelStore g();
}
