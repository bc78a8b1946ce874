// Stand-in for androidx.activity.OnBackPressedCallback (a = handleOnBackPressed).
package androidx.activity;

public abstract class OnBackPressedCallback {
    /**
     * A bare field here; AndroidX's setEnabled also tells the dispatcher the callback's enabled
     * state changed.
     */
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void a();
}
