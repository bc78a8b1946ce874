/*
 * A RecyclerView adapter over a list of Album objects. Each row is a padded TextView showing the
 * album's name. A tap builds an album_no argument and asks the fragment's activity, which must be
 * an OfflineAlbumListActivity, to open the offline detail fragment.
 */
package adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import io.zenderen.zenderen.fragment.OfflineAlbumListFragment;
import io.zenderen.zenderen.models.Album;

import java.util.ArrayList;

/** Rows of the albums stored on the device, one title each; a row opens the album. */
public final class AlbumListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final OfflineAlbumListFragment fragment;

    public AlbumListAdapter(Activity activity, ArrayList items, OfflineAlbumListFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final int d() {
        // The count comes straight from items, so the list must be changed together with a notify
        // call to keep rows in step.
        return items.size();
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 16dp is converted to pixels for the device. At density 2 this is 32 px on every side.
        int pad = (int) com.google.gson.internal.sql.AppHelper.dpToPx(parent.getContext(), 16f);
        row.setPadding(pad, pad, pad, pad);
        return new RowHolder(row);
    }

    @Override
    public final void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Every element must be an Album, or the cast fails while binding.
        Album album = (Album) items.get(position);
        ((TextView) holder.itemView).setText(album.albumName);
        // A new listener is set on each bind and captures this album's number, so a recycled row
        // opens the album it now shows.
        holder.itemView.setOnClickListener(new RowClick(fragment, album.albumNo));
    }

    /** A row opens its album's offline detail. */
    public static final class RowClick implements android.view.View.OnClickListener {
        public final OfflineAlbumListFragment fragment;
        public final int albumNo;

        public RowClick(OfflineAlbumListFragment fragment, int albumNo) {
            this.fragment = fragment;
            this.albumNo = albumNo;
        }

        @Override
        public void onClick(android.view.View view) {
            android.os.Bundle args = new android.os.Bundle();
            // The key album_no is how the detail fragment gets its album, so both sides must use
            // the same name.
            args.putInt("album_no", albumNo);
            ((io.zenderen.zenderen.activity.OfflineAlbumListActivity) fragment.activity)
                    .open(new io.zenderen.zenderen.fragment.OfflineAlbumDetailFragment(), args);
        }
    }

    /** A row that is just its text view. */
    public static final class RowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public RowHolder(android.view.View row) {
            // The row keeps no child references, because its whole view is the text.
            super(row);
        }
    }
}
