/*
 * Resolves an album item's eight views by id when constructed: the cover, artist and title views,
 * the guide and sort buttons, and the album, item and placeholder layouts. Callers read them as
 * final fields; an id missing from the inflated layout leaves that field null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class ItemAlbumBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView albumCover;
    public final TextView albumArtist;
    public final TextView albumTitle;
    public final View buttonGuide;
    public final View buttonSort;
    public final View layoutAlbum;
    public final View layoutItem;
    public final View layoutPlaceholder;

    public ItemAlbumBinding(View root) {
        super(root);
        albumCover = root.findViewById(R.id.album_cover);
        albumArtist = root.findViewById(R.id.album_artist);
        albumTitle = root.findViewById(R.id.album_title);
        buttonGuide = root.findViewById(R.id.button_guide);
        buttonSort = root.findViewById(R.id.button_sort);
        layoutAlbum = root.findViewById(R.id.layout_album);
        layoutItem = root.findViewById(R.id.layout_item);
        layoutPlaceholder = root.findViewById(R.id.layout_placeholder);
    }
}
