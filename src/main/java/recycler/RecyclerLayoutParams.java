/*
 * Only passes width and height to RecyclerView.LayoutParams's constructor.
 */
package recycler;

/** RecyclerView.LayoutParams under another name. */
public final class RecyclerLayoutParams extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
