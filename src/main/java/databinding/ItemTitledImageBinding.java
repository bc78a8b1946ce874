/*
 * Uses the same container and image ids as ItemBannerBinding and adds a title TextView. Each view
 * is found by id once and kept together with the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class ItemTitledImageBinding extends androidx.databinding.ViewDataBinding {
    public final View container;
    public final ImageView image;
    public final View root;
    public final TextView title;

    public ItemTitledImageBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        image = root.findViewById(R.id.image);
        this.root = root;
        title = root.findViewById(R.id.title);
    }
}
