/*
 * Binds one Track from items to a row with a type icon and an optional media preview, and handles
 * taps on both. showIcon and showMedia are the two display states: showMedia first runs showIcon,
 * then turns the preview back on, sizes it, loads its image and records the link a preview tap
 * opens. A row tap marks the track checked, adds it once to storedTracks and calls the adapter's
 * g(). mediaLink is the state shared between display and click handling.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import bindings.TrackItemBinding;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.Track;

import recycler.HolderBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A notice row: its title, age and an icon or media preview by type. A tap marks the notice read;
 * a media preview opens its link.
 */
public final class TrackViewHolder extends HolderBase implements View.OnClickListener {
    public final Context context;
    public final ArrayList items;
    public final List storedTracks;
    public final TrackItemBinding binding;
    public final AppDatabase database;
    public final MixedListAdapter adapter;
    public final ImageView iconImage;
    public final ImageView mediaImage;
    /**
     * Null whenever the row shows only an icon; onClick relies on that to decide whether a preview
     * tap opens anything.
     */
    public String mediaLink;

    public TrackViewHolder(View root, Context context, ArrayList items, List storedTracks, TrackItemBinding binding, AppDatabase database, MixedListAdapter adapter) {
        super(root);
        this.context = context;
        this.items = items;
        this.storedTracks = storedTracks;
        this.binding = binding;
        this.database = database;
        this.adapter = adapter;
        iconImage = root.findViewById(R.id.icon_image);
        mediaImage = root.findViewById(R.id.media_image);
        root.setOnClickListener(this);
        mediaImage.setOnClickListener(this);
    }

    public final int currentPosition() {
        return getAdapterPosition();
    }

    public final void showIcon(int iconRes) {
        // Both views are reset because holders are reused and the previous row may have shown a
        // preview.
        mediaImage.setVisibility(View.GONE);
        iconImage.setVisibility(View.VISIBLE);
        iconImage.setImageResource(iconRes);
        // Clearing the link keeps a reused row from opening the previous row's media.
        mediaLink = null;
    }

    /** The type icon, and the media preview sized sizeDp wide, which opens link. */
    public final void showMedia(int iconRes, int sizeDp, String image, String link) {
        // showIcon runs first so the icon is set and any old link cleared; the preview is then
        // made visible again.
        showIcon(iconRes);
        mediaLink = link;
        mediaImage.setVisibility(View.VISIBLE);
        // Only the width is set, e.g. sizeDp 80 becomes 80 times the density, 240px at density
        // 3.0.
        mediaImage.getLayoutParams().width = (int) com.google.gson.internal.sql.AppHelper.dpToPx(context, sizeDp);
        ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.d(context).p(image)).F(mediaImage);
    }

    @Override
    public void onClick(View view) {
        // A preview tap with a link opens it in whichever app handles ACTION_VIEW and does not
        // mark the track read.
        if (view == mediaImage && mediaLink != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mediaLink)));
            return;
        }
        int position = currentPosition();
        if (position == -1) {
            return;
        }
        Track track = (Track) items.get(position);
        track.checked = true;
        // contains, which uses Track's equals, keeps the same track from being added to
        // storedTracks twice.
        if (!storedTracks.contains(track)) {
            storedTracks.add(track);
        }
        adapter.g();
    }
}
