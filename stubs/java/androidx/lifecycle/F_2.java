// Stand-in for androidx.lifecycle.MediatorLiveData: follows its sources and passes their changes to each source's observer.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class F_2 extends G_2 {
    /** The sources, each with its observer. */
    public Map l = new LinkedHashMap();

    public F_2() {
    }

    public F_2(Object value) {
        super(value);
    }

    /** addSource */
    public void l(LiveData source, Observer onChanged) {
        if (l.containsKey(source)) return;
        l.put(source, onChanged);
        source.f(onChanged);
    }

    /** removeSource */
    public void m(LiveData source) {
        Observer onChanged = (Observer) l.remove(source);
        if (onChanged != null) source.j(onChanged);
    }
}
