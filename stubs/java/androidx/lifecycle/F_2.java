// Stand-in for androidx.lifecycle.MediatorLiveData: follows its sources and passes their changes to each source's observer.
package androidx.lifecycle;

import java.util.HashMap;

public class F_2 extends G_2 {
    /** The sources map slot (reset by callers that seed a value). */
    public Object l;
    final HashMap<LiveData, H_2> sources = new HashMap<>();

    public F_2() {
    }

    public F_2(Object value) {
        super(value);
    }

    /** addSource */
    public void l(LiveData source, H_2 onChanged) {
        if (sources.containsKey(source)) return;
        sources.put(source, onChanged);
        source.f(onChanged);
    }

    /** removeSource */
    public void m(LiveData source) {
        H_2 onChanged = sources.remove(source);
        if (onChanged != null) source.j(onChanged);
    }
}
