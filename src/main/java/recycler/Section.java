/*
 * ItemAdapter implements it with RecyclerView.Adapter's getItemCount.
 */
package recycler;

/** One adapter of the shop's merged list. */
public interface Section {
    int getItemCount();
}
