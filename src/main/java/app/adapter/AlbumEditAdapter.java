/*
 * Adds a single Object field for the drag listener; all list handling comes from EditItemAdapter.
 */
package app.adapter;

/** The edit list whose rows are dragged by their handle; dragListener starts the drag. */
public abstract class AlbumEditAdapter extends EditItemAdapter {
    public Object dragListener;
}
