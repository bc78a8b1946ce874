/*
 * A thin ItemTouchHelper subclass built from a callback; attachTo forwards to
 * attachToRecyclerView, which hooks drag and swipe handling onto the given list.
 */
package touch;

import androidx.recyclerview.widget.RecyclerView;

/** The ItemTouchHelper of the album edit list, under the name the code attaches it by. */
public final class TouchHelper extends androidx.recyclerview.widget.ItemTouchHelper {
    public TouchHelper(androidx.recyclerview.widget.ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void attachTo(RecyclerView view) {
        attachToRecyclerView(view);
    }
}
