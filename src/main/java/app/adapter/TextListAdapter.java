/*
 * Shows a list of TextItem entries as one-line text rows, each trimmed and colored by whether it
 * is selected. Every position is reported as its own view type and its own item id, so a holder
 * made for one position is only rebound to that same position. Each holder receives the adapter's
 * list, and binding reads the item through the holder's adapter position rather than the index
 * passed in.
 */
package app.adapter;

import databinding.TextItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import binding.BindingUtil;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import io.zenderen.zenderen.models.TextItem;

import java.util.ArrayList;
import io.zenderen.zenderen.R;

public final class TextListAdapter extends RecyclerAdapter {
    public final ArrayList items;

    @Override
    public final int getItemViewType(int position) {
        // For example, five items yield view types 0 to 4, one pool each.
        return position;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        TextItemBinding textItemBinding = (TextItemBinding) BindingUtil.inflate(LayoutInflater.from(context), R.layout.item_text, viewGroup, false);
        return new TextItemHolder(textItemBinding.root, context, this.items, textItemBinding);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int i) {
        TextItemHolder textItemHolder = (TextItemHolder) holder;
        int position = textItemHolder.getAdapterPosition();
        ArrayList arrayList = textItemHolder.items;
        TextItem textItem = (TextItem) arrayList.get(position);
        if (!arrayList.isEmpty()) {
            TextItemBinding textItemBinding = textItemHolder.binding;
            TextView textView = textItemBinding.labelText;
            textView.setText(textItem.text.trim());
            // Both colors are set explicitly, so toggling isSelected and rebinding updates the row
            // either way.
            textItemBinding.labelText.setTextColor(textItemHolder.context.getColor(textItem.isSelected ? R.color.text_primary : R.color.text_item));
        }
    }

    public TextListAdapter(ArrayList items) {
        this.items = items;
    }
}
