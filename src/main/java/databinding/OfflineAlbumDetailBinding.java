/*
 * Holds the cover area, title text and track RecyclerView of one inflated layout, plus the root
 * itself, all resolved once at construction; any id the layout lacks leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class OfflineAlbumDetailBinding extends androidx.databinding.ViewDataBinding {
    public final View coverLayout;
    public final TextView albumTitle;
    public final RecyclerView trackList;
    public final View root;

    public OfflineAlbumDetailBinding(View root) {
        super(root);
        coverLayout = root.findViewById(R.id.cover_layout);
        albumTitle = root.findViewById(R.id.album_title);
        trackList = root.findViewById(R.id.track_list);
        this.root = root;
    }
}
