/*
 * Holds a banner item's container, its ImageView and the root, each looked up once so the caller
 * can fill them without repeated lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import io.zenderen.zenderen.R;

public class ItemBannerBinding extends androidx.databinding.ViewDataBinding {
    public final View container;
    public final ImageView image;
    public final View root;

    public ItemBannerBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        image = root.findViewById(R.id.image);
        this.root = root;
    }
}
