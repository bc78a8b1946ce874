package collection;

import java.util.LinkedHashMap;

/** A map kept in insertion order (a MediatorLiveData's sources). */
public final class IterableMap<K, V> extends LinkedHashMap<K, V> {
}
