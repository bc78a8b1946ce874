/*
 * Static list helper: reset clears the list in place, so every holder of the same list then sees
 * it empty.
 */
package app.support;

import java.util.List;

/** List helpers. */
public final class ListSupport {
    /** Empties a list that is about to be loaded again. */
    public static void reset(List list) {
        list.clear();
    }
}
