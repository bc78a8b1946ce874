/*
 * Looks up the single gallery ImageView by id when the binding is built; the field is null if the
 * layout lacks image_gallery.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import io.zenderen.zenderen.R;

public class GalleryImageBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageGallery;

    public GalleryImageBinding(View root) {
        super(root);
        imageGallery = root.findViewById(R.id.image_gallery);
    }
}
