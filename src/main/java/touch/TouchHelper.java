package touch;

import androidx.recyclerview.widget.RecyclerView;

/** The ItemTouchHelper of the album edit list, under the name the code attaches it by. */
public final class TouchHelper extends d2.t_2 {
    public TouchHelper(d2.r_2 callback) {
        super(callback);
    }

    public void attachTo(RecyclerView view) {
        i(view);
    }
}
