// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (a = create).
package androidx.lifecycle;

public interface c0_2 {
    ViewModel a(Class modelClass);
}
