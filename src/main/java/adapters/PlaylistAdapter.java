/*
 * Builds each playlist row in code as a LinearLayout of cover, title and content type, filled in n
 * from a LibraryItem. Taps are not handled here: the tapped row's position goes to listener, which
 * the owner sets after construction.
 */
package adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import delegates.AdapterCallback;
import io.zenderen.zenderen.models.LibraryItem;

/** The library's playlists: cover, title and kind; a tap goes to listener. */
public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.Row> {
    public final Activity activity;
    public final ArrayList items;
    public final Object fragment;
    public final boolean selectable;
    /**
     * May stay null, in which case taps are simply dropped.
     */
    public AdapterCallback listener;

    public PlaylistAdapter(Activity activity, ArrayList items, Object fragment, boolean selectable) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
        this.selectable = selectable;
    }

    public static final class Row extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView kind;

        public Row(LinearLayout view) {
            super(view);
            cover = new ImageView(view.getContext());
            title = new TextView(view.getContext());
            kind = new TextView(view.getContext());
            view.addView(cover);
            // Width 0 with weight 1 makes the title take all the space the cover and kind leave,
            // as the row's LinearLayout is horizontal by default.
            view.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            view.addView(kind);
        }
    }

    @Override
    public int d() {
        return items.size();
    }

    @Override
    public Row o(ViewGroup parent, int viewType) {
        return new Row(new LinearLayout(parent.getContext()));
    }

    @Override
    public void n(Row holder, int position) {
        LibraryItem item = (LibraryItem) items.get(position);
        Glide.with(activity).load(item.imageUrl).into(holder.cover);
        holder.title.setText(item.title);
        holder.kind.setText(item.contentType);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives the row's place at tap time, so the callback sees current
            // positions even after the list changes.
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }
}
