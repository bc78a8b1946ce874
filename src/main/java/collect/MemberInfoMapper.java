/*
 * Presents a map entry through an observer: the key passes straight through, while every getValue
 * call runs the observer's transform on the entry's current key and value, so nothing is cached
 * and setValue always throws.
 */
package collect;

import java.util.Map;

/** A map entry whose value is the observer's transform of the original, read when asked. */
public final class MemberInfoMapper implements Map.Entry<Object, Object> {
    public final Map.Entry<?, ?> entry;
    public final MemberInfoObserver observer;

    public MemberInfoMapper(Map.Entry<?, ?> entry, MemberInfoObserver observer) {
        this.entry = entry;
        this.observer = observer;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return observer.transform(entry.getKey(), entry.getValue());
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
