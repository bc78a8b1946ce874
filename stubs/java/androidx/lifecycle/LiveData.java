// Stand-in for androidx.lifecycle.LiveData: the one implementation; MutableLiveData and MediatorLiveData extend it.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LiveData {
    /** Value of a LiveData that was never set. */
    public static final Object k = new Object();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public volatile Object e = k;
    int version = -1;
    final LinkedHashMap<Observer, Box> observers = new LinkedHashMap<>();

    final class Box implements Runnable {
        final Observer observer;
        final Lifecycle lifecycle;
        int lastVersion = -1;

        Box(Observer observer, Lifecycle lifecycle) {
            this.observer = observer;
            this.lifecycle = lifecycle;
        }

        boolean active() {
            return lifecycle == null || lifecycle.state >= Lifecycle.STARTED;
        }

        @Override
        public void run() {
            if (lifecycle.state == Lifecycle.DESTROYED) j(observer);
            else dispatch(this);
        }
    }

    public LiveData() {
    }

    public LiveData(Object value) {
        e = value;
        version = 0;
    }

    /** getValue */
    public Object d() {
        return e == k ? null : e;
    }

    /** observe: calls arrive while the owner is started; the observer is dropped when it is destroyed. */
    public void e(LifecycleOwner owner, Observer observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        // An observer already added is ignored even when it was added for another owner, where the
        // library throws IllegalArgumentException.
        if (lifecycle.state == Lifecycle.DESTROYED || observers.containsKey(observer)) return;
        Box box = new Box(observer, lifecycle);
        observers.put(observer, box);
        lifecycle.listeners.add(box);
        dispatch(box);
    }

    public Object getValue() {
        return d();
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        e(owner, observer);
    }

    /** observeForever */
    public void f(Observer observer) {
        if (observers.containsKey(observer)) return;
        Box box = new Box(observer, null);
        observers.put(observer, box);
        dispatch(box);
    }

    /** postValue: sets the value on the main thread. */
    public void i(Object value) {
        // Each call posts its own task, so every value gets set and dispatched; the library merges
        // pending posts and sets only the latest.
        MAIN.post(() -> k(value));
    }

    /** removeObserver */
    public void j(Observer observer) {
        Box box = observers.remove(observer);
        if (box != null && box.lifecycle != null) box.lifecycle.listeners.remove(box);
    }

    /** setValue */
    public void k(Object value) {
        e = value;
        version++;
        for (Box box : new ArrayList<>(observers.values())) dispatch(box);
    }

    void dispatch(Box box) {
        if (version < 0 || box.lastVersion >= version || !box.active() || observers.get(box.observer) != box) return;
        box.lastVersion = version;
        box.observer.onChanged(d());
    }
}
