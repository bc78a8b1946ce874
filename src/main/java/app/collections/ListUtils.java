/*
 * Boxes one int into an immutable single-element list.
 */
package app.collections;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List<Integer> singletonList(int value) {
        return Collections.singletonList(value);
    }
}
