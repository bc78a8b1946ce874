/*
 * One callback with the old and the new position of a moved row.
 */
package app.adapter;

/** Told when a dragged row moves from one position to another. */
public interface MoveListener {
    void onMove(int from, int to);
}
