package recycler;

/** RecyclerView.ItemAnimator. */
public abstract class ItemAnimatorBase {
}
