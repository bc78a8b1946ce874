/*
 * Holds the views of a track row, namely the background, thumbnail, title and duration, plus the
 * row root, each resolved once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class TrackItemBinding extends androidx.databinding.ViewDataBinding {
    public final View backgroundView;
    public final TextView durationText;
    public final View root;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    public TrackItemBinding(View root) {
        super(root);
        // backgroundView is a plain View, so only View-level properties are reachable through this
        // field.
        backgroundView = root.findViewById(R.id.background_view);
        durationText = root.findViewById(R.id.duration_text);
        this.root = root;
        thumbnailImage = root.findViewById(R.id.thumbnail_image);
        titleText = root.findViewById(R.id.title_text);
    }
}
