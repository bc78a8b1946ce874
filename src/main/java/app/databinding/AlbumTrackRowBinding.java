/*
 * Resolves a track row's playing icon, overlay and row layout by id at construction; a field stays
 * null if its id is absent from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import io.zenderen.zenderen.R;

public class AlbumTrackRowBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView playingIcon;
    public final View playingOverlay;
    public final View rowLayout;

    public AlbumTrackRowBinding(View root) {
        super(root);
        playingIcon = root.findViewById(R.id.playing_icon);
        playingOverlay = root.findViewById(R.id.playing_overlay);
        rowLayout = root.findViewById(R.id.row_layout);
    }
}
