/*
 * Passes the pressed row's view holder straight to TouchHelper.startDrag; it keeps no state of its
 * own beyond the helper and kind.
 */
package callbacks;

import touch.TouchHelper;

/** Kind 1: a row's handle was pressed, so the touch helper starts dragging that row. */
public final class DragCallback {
    public final TouchHelper helper;
    public final int kind;

    public DragCallback(TouchHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    public void onStartDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        helper.startDrag(holder);
    }
}
