/*
 * Resolves the album card's child views by id once, in the constructor, and keeps them in final
 * fields for the caller to fill. Any id missing from the inflated layout leaves its field null,
 * since findViewById returns null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

public class AlbumCardBinding extends androidx.databinding.ViewDataBinding {
    public final TextView categoryText;
    public final TextView descriptionText;
    public final ImageView labelIcon;
    public final View labelView;
    public final TextView nameText;
    public final View overlayView;
    public final View root;
    /**
     * Typed as RoundedImageView, so callers can use that library class's methods without casting.
     */
    public final RoundedImageView thumbnailImage;

    public AlbumCardBinding(View root) {
        super(root);
        categoryText = root.findViewById(R.id.category_text);
        descriptionText = root.findViewById(R.id.description_text);
        labelIcon = root.findViewById(R.id.label_icon);
        labelView = root.findViewById(R.id.label_view);
        nameText = root.findViewById(R.id.name_text);
        overlayView = root.findViewById(R.id.overlay_view);
        this.root = root;
        thumbnailImage = root.findViewById(R.id.thumbnail_image);
    }
}
