/*
 * Bridges RecyclerView.Adapter's short member names to the named ones subclasses implement. d
 * returns getItemCount, o calls onCreateViewHolder, and n casts the holder to ItemHolder before
 * onBindViewHolder.
 */
package recycler;

import android.view.ViewGroup;

/** RecyclerView.Adapter under the plain member names its subclasses override. */
public abstract class ItemAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements Section {
    public abstract ItemHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    @Override
    public int d() {
        return getItemCount();
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the holders RecyclerView passes back come from o, which returns
        // onCreateViewHolder's ItemHolder.
        onBindViewHolder((ItemHolder) holder, position);
    }

    public final void notifyDataSetChanged() {
        g();
    }

    /**
     * The same call as notifyDataSetChanged under a second name.
     */
    public final void refresh() {
        g();
    }
}
