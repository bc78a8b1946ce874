package adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import io.zenderen.zenderen.fragment.OfflineAlbumListFragment;
import io.zenderen.zenderen.models.Album;

import java.util.ArrayList;

/** Rows of the albums stored on the device, one title each. */
public final class AlbumListAdapter extends d2.E_2 {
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
        return items.size();
    }

    @Override
    public final d2.e0_2 o(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) com.google.gson.internal.sql.a_2.G(parent.getContext(), 16f);
        row.setPadding(pad, pad, pad, pad);
        return new RowHolder(row);
    }

    @Override
    public final void n(d2.e0_2 holder, int position) {
        Album album = (Album) items.get(position);
        ((TextView) holder.t).setText(album.albumName);
    }

    /** A row that is just its text view. */
    public static final class RowHolder extends d2.e0_2 {
        public RowHolder(android.view.View row) {
            super(row);
        }
    }
}
