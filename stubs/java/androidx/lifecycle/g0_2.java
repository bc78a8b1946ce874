// Stand-in for androidx.lifecycle.ViewModelStoreOwner (g = getViewModelStore).
package androidx.lifecycle;

public interface g0_2 {
    f0_2 g();
}
