// Stand-in for androidx.lifecycle.ViewModelProvider; the work is in v6.p_2.
package androidx.lifecycle;

public class ViewModelProvider extends v6.p_2 {
    public interface Factory {
        /** create */
        ViewModel a(Class modelClass);
    }

    public ViewModelProvider(g0_2 owner) {
        super(owner.g(), owner instanceof j ? ((j) owner).c() : u0.a_2.a, t0.a_2.b);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return modelClass.cast(g(j8.q_2.a(modelClass), "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName()));
    }
}
