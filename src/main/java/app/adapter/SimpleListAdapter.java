/*
 * Shows each element of items as one padded TextView row, reading and handling it according to
 * kind, which is fixed at construction. o builds a row and attaches a RowClick holding both this
 * adapter and the row's holder, so a tap reads the holder's position when it happens, not when the
 * row was created. n casts each element by kind: kind 2 expects TextItem, kind 3 SelectableItem,
 * and any other kind uses String.valueOf. Callers fill items and then call refresh.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zenderen.callbacks.FragmentNavigator;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.SelectableItem;
import io.zenderen.zenderen.models.TextItem;

import java.util.ArrayList;

/**
 * One line of text a row. kind 2: inquiry categories, a tap picks one; kind 3: a member's albums,
 * a tap opens the album; any other kind lists plain texts.
 */
public final class SimpleListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final int kind;
    /**
     * Raw list whose element type must match kind; n and RowClick cast without checking, so an
     * element of another type throws ClassCastException there.
     */
    public ArrayList items = new ArrayList();

    public SimpleListAdapter(int kind) {
        this.kind = kind;
    }

    public final void refresh() {
        g();
    }

    @Override
    public final int d() {
        // The row count is simply the list size; an empty list shows no rows.
        return items.size();
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 16dp of padding on every side, converted to pixels for the screen's density, so 16dp
        // becomes 48px at density 3.0.
        int pad = (int) com.google.gson.internal.sql.AppHelper.dpToPx(parent.getContext(), 16f);
        row.setPadding(pad, pad, pad, pad);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = new RowHolder(row);
        row.setOnClickListener(new RowClick(this, holder));
        return holder;
    }

    @Override
    public final void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        TextView row = (TextView) holder.itemView;
        if (kind == 2) {
            TextItem category = (TextItem) item;
            row.setText(category.text);
            // setSelected mirrors isSelected onto the view, so state-list backgrounds or text
            // colors on the row can mark the picked category.
            row.setSelected(category.isSelected);
        } else if (kind == 3) {
            row.setText(((SelectableItem) item).title);
        } else {
            row.setText(String.valueOf(item));
        }
    }

    public static final class RowClick implements View.OnClickListener {
        public final SimpleListAdapter adapter;
        public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

        public RowClick(SimpleListAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // -1 is RecyclerView's NO_POSITION, returned while the row is removed or not yet laid
            // out, so the tap is ignored.
            int position = holder.getAdapterPosition();
            if (position == -1) {
                return;
            }
            if (adapter.kind == 2) {
                // Single choice: every category is reset and only the tapped one is set, so with
                // four rows and a tap on row 2, only item 2 ends up selected.
                for (int i = 0; i < adapter.items.size(); i++) {
                    ((TextItem) adapter.items.get(i)).isSelected = i == position;
                }
                adapter.g();
            } else if (adapter.kind == 3) {
                Bundle args = new Bundle();
                // The tapped album's albumId is passed under album_no to the screen that
                // FragmentNavigator opens.
                args.putInt("album_no", ((SelectableItem) adapter.items.get(position)).albumId);
                FragmentNavigator.getInstance().navigate(R.id.nav_main_swiper, args);
            }
        }
    }

    /** A row that is just its text view. */
    public static final class RowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public RowHolder(android.view.View row) {
            super(row);
        }
    }
}
