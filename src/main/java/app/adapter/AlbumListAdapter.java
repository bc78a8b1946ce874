/*
 * Shows the member's albums in a RecyclerView, with a text heading in front when clickable is set.
 * The count, the view type and the bind step all apply the same one-row shift, so they must change
 * together.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.cardentry.SelectionCallback;
import app.databinding.MyAlbumRowBinding;

import io.zenderen.zenderen.R;

import java.util.ArrayList;

/**
 * The member's own albums, one MyAlbumRowBinding row each. A clickable list reports the picked
 * album to listener; otherwise a row opens the album. A clickable list starts with a heading row,
 * which ClickListener's positions count.
 */
public class AlbumListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public ArrayList items;
    public final Object owner;
    public final boolean clickable;
    public SelectionCallback listener;

    public AlbumListAdapter(Context context, ArrayList items, Object owner, boolean clickable) {
        this.context = context;
        this.items = items;
        this.owner = owner;
        this.clickable = clickable;
    }

    public final void refresh() {
        g();
    }

    @Override
    public final int d() {
        // Null items counts as empty. For example, three albums give 4 when clickable and 3
        // otherwise.
        return (items == null ? 0 : items.size()) + (clickable ? 1 : 0);
    }

    @Override
    public final int f(int position) {
        // Type 1 is only the heading at position 0 of a clickable list; every other row is type 0.
        return clickable && position == 0 ? 1 : 0;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            android.widget.TextView heading = new android.widget.TextView(parent.getContext());
            heading.setText(R.string.my_album_tab_albums);
            return new Heading(heading);
        }
        MyAlbumRowBinding binding = (MyAlbumRowBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.my_album_row, parent, false);
        // listener is read when the holder is built, so it must be set before rows are created;
        // holders made earlier keep the old value.
        return new ActionHolder(binding.y, com.bumptech.glide.b_2.d(context), items, clickable, binding, listener);
    }

    @Override
    public final void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Heading rows are skipped. When clickable, an album row at position p shows items[p - 1],
        // so position 1 shows the first album.
        if (!(holder instanceof ActionHolder)) return;
        ((ActionHolder) holder).binding.titleText.setText(((io.zenderen.zenderen.models.ItemSummary) items.get(position - (clickable ? 1 : 0))).title);
        // Picking an album for a card has no per-row actions.
        ((ActionHolder) holder).binding.actionButton.setVisibility(clickable ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    static final class Heading extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        Heading(android.view.View view) {
            super(view);
        }
    }
}
