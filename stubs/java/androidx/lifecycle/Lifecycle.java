// Stand-in for androidx.lifecycle.Lifecycle: an owner's state (0 destroyed .. 4 resumed) with listeners.
package androidx.lifecycle;

import java.util.ArrayList;

public final class Lifecycle {
    public static final int DESTROYED = 0, INITIALIZED = 1, CREATED = 2, STARTED = 3, RESUMED = 4;
    public int state = INITIALIZED;
    final ArrayList<Runnable> listeners = new ArrayList<>();

    public void moveTo(int newState) {
        state = newState;
        // Listeners run even for same state, unlike LifecycleRegistry.
        for (Runnable r : new ArrayList<>(listeners)) r.run();
        if (newState == DESTROYED) listeners.clear();
    }
}
