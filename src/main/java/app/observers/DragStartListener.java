/*
 * Holds a list's ItemTouchHelper so that a row's drag handle can call onStartDrag, which hands
 * that row's view holder to the helper to begin a manual drag.
 */
package app.observers;

/** Starts dragging a row through the list's touch helper when its handle is pressed. */
public final class DragStartListener {
    public final androidx.recyclerview.widget.ItemTouchHelper touchHelper;
    public final int kind;

    public DragStartListener(androidx.recyclerview.widget.ItemTouchHelper touchHelper, int kind) {
        this.touchHelper = touchHelper;
        this.kind = kind;
    }

    public void onStartDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }
}
