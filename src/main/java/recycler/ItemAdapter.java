package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under the plain member names its subclasses override. */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public abstract ItemHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    @Override
    public int d() {
        return getItemCount();
    }

    @Override
    public ItemHolder o(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public void n(ItemHolder holder, int position) {
        onBindViewHolder(holder, position);
    }

    public final void notifyDataSetChanged() {
        g();
    }

    public final void refresh() {
        g();
    }
}
