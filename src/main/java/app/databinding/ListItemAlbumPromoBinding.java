/*
 * Finds an album promo item's thumbnail, its click and content layouts, and its title and
 * description by id once; only the image and the two texts get specific types, and the layouts
 * stay plain Views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class ListItemAlbumPromoBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageThumbnail;
    public final View layoutClick;
    public final View layoutContent;
    public final TextView textDescription;
    public final TextView textTitle;

    public ListItemAlbumPromoBinding(View root) {
        super(root);
        imageThumbnail = root.findViewById(R.id.image_thumbnail);
        layoutClick = root.findViewById(R.id.layout_click);
        layoutContent = root.findViewById(R.id.layout_content);
        textDescription = root.findViewById(R.id.text_description);
        textTitle = root.findViewById(R.id.text_title);
    }
}
