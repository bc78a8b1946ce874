/*
 * Lays out each product as a vertical LinearLayout of thumbnail, name and product type, filled in
 * n from a SelectableItem. A tap calls onTap, which opens the product's externalUrl in
 * WebviewActivity with its header shown. As a recycler.Section as well as an adapter, it can be
 * passed to SectionAdapter's section constructor, which treats every section as a
 * RecyclerView.Adapter.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.adapter.ShopItemAdapter;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.models.SelectableItem;

/** Shop product cells (picture, name, kind), one span of the shop grid; a tap opens the product page. */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Cell> implements ShopItemAdapter, recycler.Section {
    public final Activity activity;
    public final ArrayList items;
    public final Object fragment;

    public ItemAdapter(Activity activity, ArrayList items, Object fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    public static final class Cell extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView kind;

        /**
         * Children are built once per holder; ProductAdapter relies on this LinearLayout root when
         * it changes the orientation.
         */
        public Cell(LinearLayout view) {
            super(view);
            image = new ImageView(view.getContext());
            image.setAdjustViewBounds(true);
            name = new TextView(view.getContext());
            kind = new TextView(view.getContext());
            view.addView(image);
            view.addView(name);
            view.addView(kind);
        }
    }

    @Override
    public int d() {
        return items.size();
    }

    @Override
    public Cell o(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        return new Cell(cell);
    }

    @Override
    public void n(Cell holder, int position) {
        SelectableItem product = (SelectableItem) items.get(position);
        Glide.with(activity).load(product.thumbnailUrl).into(holder.image);
        holder.name.setText(product.name);
        holder.kind.setText(product.productType);
        holder.itemView.setOnClickListener(v -> onTap(position));
    }

    @Override
    public void onTap(int position) {
        // A negative position, such as the -1 RecyclerView uses for an item no longer in the
        // adapter, is ignored instead of indexing the list.
        if (position < 0) return;
        SelectableItem product = (SelectableItem) items.get(position);
        Intent intent = new Intent(activity, WebviewActivity.class);
        // show_header and the product's url are the only extras, and startActivity launches the
        // page with no result expected.
        intent.putExtra("show_header", true);
        intent.putExtra("url", product.externalUrl);
        activity.startActivity(intent);
    }
}
