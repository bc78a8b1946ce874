package app.base;

/** The app's AppCompat activity: the support fragment manager under the names the code calls. */
public abstract class AppCompatActivityBase extends i.i_2 {
    public final androidx.fragment.app.FragmentManager getSupportManager() {
        return r();
    }
}
