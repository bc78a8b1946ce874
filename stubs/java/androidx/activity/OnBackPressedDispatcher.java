// Stand-in for androidx.activity.OnBackPressedDispatcher: the newest enabled callback of a live owner takes the back press.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    final ArrayList<Lifecycle> owners = new ArrayList<>();

    /** addCallback */
    public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
        // Added even when the owner is already destroyed; AndroidX's addCallback ignores a
        // callback whose owner's lifecycle is DESTROYED.
        callbacks.add(callback);
        owners.add(owner.getLifecycle());
    }

    /** onBackPressed; false when no callback took it. */
    public boolean b() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (owners.get(i).state == Lifecycle.DESTROYED) {
                callbacks.remove(i);
                owners.remove(i);
            } else if (callbacks.get(i).enabled && owners.get(i).state >= Lifecycle.STARTED) {
                callbacks.get(i).a();
                return true;
            }
        }
        // Nothing else runs when no callback takes the press; AndroidX's onBackPressed returns
        // nothing and runs the dispatcher's fallback Runnable instead.
        return false;
    }
}
