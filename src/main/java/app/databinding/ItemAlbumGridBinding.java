/*
 * Adds the title and two layouts of an album grid cell to what FadeItemBinding sets up;
 * super(root) runs before these lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.FadeItemBinding;
import io.zenderen.zenderen.R;

public class ItemAlbumGridBinding extends FadeItemBinding {
    public final TextView albumTitle;
    public final View layoutAlbum;
    public final View layoutItem;

    public ItemAlbumGridBinding(View root) {
        super(root);
        albumTitle = root.findViewById(R.id.album_title);
        layoutAlbum = root.findViewById(R.id.layout_album);
        layoutItem = root.findViewById(R.id.layout_item);
    }
}
