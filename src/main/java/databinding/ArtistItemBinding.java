/*
 * Holds the four child views of an artist row plus the row root, found by id when the binding is
 * built, so the caller can fill them without repeated lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class ArtistItemBinding extends androidx.databinding.ViewDataBinding {
    public final TextView countText;
    public final TextView descriptionText;
    public final TextView nameText;
    public final ImageView profileImage;
    public final View root;

    public ArtistItemBinding(View root) {
        super(root);
        countText = root.findViewById(R.id.count_text);
        descriptionText = root.findViewById(R.id.description_text);
        nameText = root.findViewById(R.id.name_text);
        profileImage = root.findViewById(R.id.profile_image);
        this.root = root;
    }
}
