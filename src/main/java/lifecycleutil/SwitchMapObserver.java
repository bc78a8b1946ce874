/*
 * Builds a switchMap by hand from a MediatorLiveData and a shared Ref holding the current inner
 * LiveData. The type 1 observer watches the source, asks the transform for a new inner LiveData,
 * and swaps it in as the result's only forwarded source. Each inner source gets a fresh type 0
 * observer that hands its values on to the result, so only the latest inner LiveData feeds the
 * result.
 */
package lifecycleutil;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Z_2;

import callbacks.SwitchMapFunction;
import kotlin.jvm.internal.Ref;

/**
 * The observers of a hand-built switchMap: 1 follows the source and moves the result over to the
 * LiveData the transform gives for each value; 0 passes that LiveData's values to the result.
 */
public final class SwitchMapObserver implements Observer {
    public final SwitchMapFunction transform;
    public final Ref.ObjectRef current;
    public final MediatorLiveData result;
    public final int type;

    public SwitchMapObserver(SwitchMapFunction transform, Ref.ObjectRef current, MediatorLiveData result, int type) {
        this.transform = transform;
        this.current = current;
        this.result = result;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        // Type 0 has no transform or Ref; it only hands each inner value to result.k.
        if (type == 0) {
            result.k(value);
            return;
        }
        LiveData next = transform.invoke(value);
        // Re-adding the same LiveData to a MediatorLiveData with a new observer would throw, so an
        // unchanged inner source is left as it is.
        if (current.element == next) return;
        // The old inner source is detached first, so its later values no longer reach the result.
        if (current.element != null) result.removeSource((LiveData) current.element);
        current.element = next;
        // A null from the transform leaves the result with no inner source until the next source
        // value.
        if (next != null) result.addSource(next, new Z_2(new SwitchMapObserver(null, null, result, 0)));
    }
}
