// Stand-in for androidx.lifecycle.ViewModel.
package androidx.lifecycle;

public abstract class a0_2 {
    /** onCleared */
    public void b() {
    }
}
