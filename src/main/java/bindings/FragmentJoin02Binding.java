/*
 * Binding for the join step screen. It holds title, description and link text views, a confirm
 * button and a content layout, all found by id, and the included header wrapped in its own
 * HeaderBinding.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class FragmentJoin02Binding extends androidx.databinding.ViewDataBinding {
    public final View confirmButton;
    public final View contentLayout;
    public final TextView descriptionView;
    public final HeaderBinding header;
    public final TextView linkView;
    public final TextView titleView;

    public FragmentJoin02Binding(View root) {
        super(root);
        confirmButton = root.findViewById(R.id.confirm_button);
        contentLayout = root.findViewById(R.id.content_layout);
        descriptionView = root.findViewById(R.id.description_view);
        header = HeaderBinding.bind(root.findViewById(R.id.header));
        linkView = root.findViewById(R.id.link_view);
        titleView = root.findViewById(R.id.title_view);
    }
}
