// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory (c = factory, d = creation extras).
package androidx.lifecycle;

public interface j {
    c0_2 c();

    t0.c_2 d();
}
