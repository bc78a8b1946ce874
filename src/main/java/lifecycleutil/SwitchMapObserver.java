package lifecycleutil;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Z_2;

import callbacks.SwitchMapFunction;
import jvm.ObjectHolder;

/**
 * The observers of a hand-built switchMap: 1 follows the source and moves the result over to the
 * LiveData the transform gives for each value; 0 passes that LiveData's values to the result.
 */
public final class SwitchMapObserver implements Observer {
    public final SwitchMapFunction transform;
    public final ObjectHolder current;
    public final MediatorLiveData result;
    public final int type;

    public SwitchMapObserver(SwitchMapFunction transform, ObjectHolder current, MediatorLiveData result, int type) {
        this.transform = transform;
        this.current = current;
        this.result = result;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        if (type == 0) {
            result.k(value);
            return;
        }
        LiveData next = (LiveData) transform.invoke(value);
        if (current.a == next) return;
        if (current.a != null) result.removeSource((LiveData) current.a);
        current.a = next;
        if (next != null) result.addSource(next, new Z_2(new SwitchMapObserver(null, null, result, 0)));
    }
}
