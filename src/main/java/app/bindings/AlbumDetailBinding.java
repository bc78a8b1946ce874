/*
 * Looks up the album detail views, namely cover, title, artist, type, info area, and action button
 * with its label, once when constructed, and exposes them as final fields.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

public class AlbumDetailBinding extends androidx.databinding.ViewDataBinding {
    public final View actionButton;
    public final TextView actionLabel;
    public final TextView artistText;
    /**
     * A makeramen RoundedImageView, so the cover's rounded corners are drawn by the view itself.
     */
    public final RoundedImageView coverImage;
    public final View infoLayout;
    public final TextView titleText;
    public final TextView typeText;

    public AlbumDetailBinding(View root) {
        super(root);
        actionButton = root.findViewById(R.id.action_button);
        actionLabel = root.findViewById(R.id.action_label);
        artistText = root.findViewById(R.id.artist_text);
        coverImage = root.findViewById(R.id.cover_image);
        infoLayout = root.findViewById(R.id.info_layout);
        titleText = root.findViewById(R.id.title_text);
        typeText = root.findViewById(R.id.type_text);
    }
}
