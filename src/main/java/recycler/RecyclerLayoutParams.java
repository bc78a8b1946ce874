package recycler;

/** RecyclerView.LayoutParams under another name. */
public final class RecyclerLayoutParams extends d2.N_2 {
    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
