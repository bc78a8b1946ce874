/*
 * Finds the video player's eight views by id under the given root once, at construction, so later
 * code reads these fields instead of searching the tree again.
 */
package app.databinding;

import android.view.View;

import B.y_2;
import io.zenderen.zenderen.R;

public class PlayerVideoBinding extends androidx.databinding.ViewDataBinding {
    public final View controlsOverlay;
    public final android.widget.TextView titleText;
    public final View menuButton;
    public final View fullscreenButton;
    public final View headerView;
    public final y_2 motionLayout;
    public final View playerRoot;
    public final View videoContainer;

    /**
     * Each lookup is cast to its field's type, so a view of another class under that id fails here
     * with ClassCastException; a missing id leaves the field null.
     */
    public PlayerVideoBinding(View root) {
        super(root);
        controlsOverlay = root.findViewById(R.id.controls_overlay);
        titleText = root.findViewById(R.id.video_title);
        menuButton = root.findViewById(R.id.menu_button);
        fullscreenButton = root.findViewById(R.id.fullscreen_button);
        headerView = root.findViewById(R.id.header_view);
        motionLayout = root.findViewById(R.id.motion_layout);
        playerRoot = root.findViewById(R.id.player_root);
        videoContainer = root.findViewById(R.id.video_container);
    }
}
