// Stand-in for Guava's ImmutableList as shrunk in Media3.
package A5;

import java.util.AbstractList;

/**
 * Holds null elements, which Guava's ImmutableList refuses; it also never copies the array it is
 * given.
 */
public final class y0 extends AbstractList<Object> {
    private final Object[] items;

    y0(Object... items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
