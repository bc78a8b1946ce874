/*
 * Binds a grid cell, resolving a rounded cover image, a count TextView, a click area and two
 * overlay views by id in the constructor. Fields are final, and a layout without one of the ids
 * leaves that field null, so calls through it would throw.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

public class GridItemBinding extends androidx.databinding.ViewDataBinding {
    public final View clickArea;
    public final RoundedImageView coverImage;
    public final View lockOverlay;
    public final TextView playCountText;
    public final View root;
    public final View upcomingBadge;

    public GridItemBinding(View root) {
        super(root);
        clickArea = root.findViewById(R.id.click_area);
        coverImage = root.findViewById(R.id.cover_image);
        lockOverlay = root.findViewById(R.id.lock_overlay);
        playCountText = root.findViewById(R.id.play_count_text);
        this.root = root;
        upcomingBadge = root.findViewById(R.id.upcoming_badge);
    }
}
