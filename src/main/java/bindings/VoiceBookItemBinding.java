/*
 * Gathers one voice book item's views: its root, the artist image, the name and subtitle texts and
 * two count texts, so item code fills them all through one object.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class VoiceBookItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView artistImage;
    public final TextView firstCountText;
    public final TextView nameText;
    public final View root;
    public final TextView secondCountText;
    public final TextView subtitleText;

    public VoiceBookItemBinding(View root) {
        super(root);
        artistImage = root.findViewById(R.id.artist_image);
        firstCountText = root.findViewById(R.id.first_count_text);
        nameText = root.findViewById(R.id.name_text);
        // Stored as given rather than looked up, so the root is present whatever ids the layout
        // holds.
        this.root = root;
        secondCountText = root.findViewById(R.id.second_count_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
    }
}
