// Stand-in for androidx.lifecycle.MediatorLiveData: follows its sources and passes their changes to each source's observer.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediatorLiveData extends MutableLiveData {
    /** The sources, each with its observer. */
    public Map sources = new LinkedHashMap();

    public MediatorLiveData() {
    }

    public MediatorLiveData(Object value) {
        super(value);
    }

    public void addSource(LiveData source, Observer onChanged) {
        if (sources.containsKey(source)) return;
        sources.put(source, onChanged);
        // The source is observed at once and forever, not only while this mediator is active as in
        // the library.
        source.f(onChanged);
    }

    public void removeSource(LiveData source) {
        Observer onChanged = (Observer) sources.remove(source);
        if (onChanged != null) source.j(onChanged);
    }
}
