// Stand-in for androidx.lifecycle.MediatorLiveData: follows its sources and passes their changes to each source's observer.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediatorLiveData extends MutableLiveData {
    /** The sources, each with its observer. */
    public Map l = new LinkedHashMap();

    public MediatorLiveData() {
    }

    public MediatorLiveData(Object value) {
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
