/*
 * Looks up the header's back button, logo image and title text once under the given root view and
 * keeps them as fields; bind does nothing beyond calling the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class HeaderBinding extends androidx.databinding.ViewDataBinding {
    public final View backButton;
    public final ImageView logoImage;
    public final TextView toolbarTitle;

    public HeaderBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        logoImage = root.findViewById(R.id.logo_image);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
    }

    public static HeaderBinding bind(View root) {
        return new HeaderBinding(root);
    }
}
