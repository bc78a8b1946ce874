package lifecycleutil;

import androidx.lifecycle.D_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.Z_2;

import callbacks.SwitchMapFunction;
import kotlin.jvm.internal.Ref;

/**
 * The observers of a hand-built switchMap: 1 follows the source and moves the result over to the
 * LiveData the transform gives for each value; 0 passes that LiveData's values to the result.
 */
public final class SwitchMapObserver implements H_2 {
    public final SwitchMapFunction transform;
    public final Ref.ObjectRef current;
    public final F_2 result;
    public final int type;

    public SwitchMapObserver(SwitchMapFunction transform, Ref.ObjectRef current, F_2 result, int type) {
        this.transform = transform;
        this.current = current;
        this.result = result;
        this.type = type;
    }

    @Override
    public void b(Object value) {
        if (type == 0) {
            result.k(value);
            return;
        }
        D_2 next = (D_2) transform.invoke(value);
        if (current.element == next) return;
        if (current.element != null) result.m((D_2) current.element);
        current.element = next;
        if (next != null) result.l(next, new Z_2(new SwitchMapObserver(null, null, result, 0)));
    }
}
