/*
 * A callback with the final position of a dragged row.
 */
package adapter;

/** Told where a dragged row came to rest. */
public interface PositionListener {
    void onMoved(int position);
}
