/*
 * Both names point to one weak-keyed map, whose entries go once their keys are otherwise
 * unreachable.
 */
package compat;

import java.util.WeakHashMap;

/** Per-view state that the view helpers keep. */
public final class ViewTagHolder {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap tags = viewMap;
}
