/*
 * Each call hands out a new concurrent hash map, which rejects null keys and values.
 */
package collect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Containers {
    /** A map safe to share between threads. */
    public static Map<Object, Object> create() {
        return new ConcurrentHashMap<>();
    }
}
