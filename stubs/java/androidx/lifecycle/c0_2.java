// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (a = create).
package androidx.lifecycle;

public interface c0_2 {
    a0_2 a(Class modelClass);
}
