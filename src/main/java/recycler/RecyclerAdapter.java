/*
 * Subclasses implement getItemCount, onCreateViewHolder and onBindViewHolder, and the final
 * short-named d, f, n and o forward to them. The defaults give every row view type 0 and no stable
 * id.
 */
package recycler;

import android.view.ViewGroup;

/** RecyclerView.Adapter under its full member names; the shrunk ones the RecyclerView calls lead to them. */
public abstract class RecyclerAdapter<VH extends RecyclerHolder> extends androidx.recyclerview.widget.RecyclerView.Adapter {
    @Override
    public abstract int getItemCount();

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public int getItemViewType(int position) {
        return 0;
    }

    public long getItemId(int position) {
        // -1 matches RecyclerView.NO_ID.
        return -1L;
    }

    public final void notifyDataSetChanged() {
        g();
    }

    /**
     * Identical to notifyDataSetChanged; both call g.
     */
    public final void refresh() {
        g();
    }

    @Override
    public final int d() {
        return getItemCount();
    }

    @Override
    public final int f(int position) {
        return getItemViewType(position);
    }

    @Override
    public final void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast to VH: the holder came from o, which returns onCreateViewHolder's VH.
        onBindViewHolder((VH) holder, position);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
