/*
 * A grid adapter over ArchiveFilter items. Each cell is a vertical LinearLayout holding a logo
 * loaded by Glide above the artist's name. A tap navigates to the archive sub-list with the
 * artist's number and name in a bundle. fragment and kind are stored but play no part in binding.
 */
package adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArchiveFilter;

/** The artists of the archive as a grid of logo and name; a tap opens that artist's archives. */
public final class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.Cell> {
    public final Activity activity;
    public final ArrayList items;
    public final Object fragment;
    public final int kind;

    public ArtistAdapter(Activity activity, ArrayList items, Object fragment, int kind) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
        this.kind = kind;
    }

    public static final class Cell extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        /**
         * The views are built in code once per holder and reused across binds.
         */
        public Cell(LinearLayout view) {
            super(view);
            logo = new ImageView(view.getContext());
            name = new TextView(view.getContext());
            name.setGravity(Gravity.CENTER);
            view.addView(logo);
            view.addView(name);
        }
    }

    @Override
    public int d() {
        // A null list shows an empty grid rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Cell o(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        return new Cell(cell);
    }

    @Override
    public void n(Cell holder, int position) {
        ArchiveFilter artist = (ArchiveFilter) items.get(position);
        // Loading with the activity ties the request to its lifecycle, and into() replaces any
        // earlier request on a recycled logo.
        Glide.with(activity).load(artist.imageUrl).into(holder.logo);
        holder.name.setText(artist.artistName);
        // The lambda captures this artist, so a recycled cell opens whatever it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // The value ARTIST under viewtype, with artistNo and artistName, is what the sub-list
            // screen is handed. A change to these keys must be matched there.
            args.putString("viewtype", "ARTIST");
            args.putInt("artistNo", artist.artistNo);
            args.putString("artistName", artist.artistName);
            FragmentNavigator.getInstance().navigate(R.id.archiveSubListFragment, args);
        });
    }
}
