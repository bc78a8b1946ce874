/*
 * Gathers the views of one track row, the root itself plus eight children found by id, so row code
 * can fill the title, subtitle, duration, badge, thumbnail and type icon from one object.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class TrackRowBinding extends androidx.databinding.ViewDataBinding {
    public final TextView badgeText;
    public final View container;
    public final TextView durationText;
    public final View root;
    public final View rowLayout;
    public final TextView subtitleText;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final ImageView typeIcon;

    public TrackRowBinding(View root) {
        super(root);
        badgeText = root.findViewById(R.id.badge_text);
        container = root.findViewById(R.id.container);
        durationText = root.findViewById(R.id.duration_text);
        // root is the view passed in, not a lookup, so it is set even when a child whose id the
        // layout lacks stays null.
        this.root = root;
        rowLayout = root.findViewById(R.id.row_layout);
        subtitleText = root.findViewById(R.id.subtitle_text);
        thumbnail = root.findViewById(R.id.thumbnail);
        titleText = root.findViewById(R.id.title_text);
        typeIcon = root.findViewById(R.id.type_icon);
    }
}
