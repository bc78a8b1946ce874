/*
 * Extends the media3 control view with a public name for its settings window, and a static setter
 * for the bound player's speed and its label.
 */
package playback;

import android.content.Context;
import android.widget.PopupWindow;

/** The player controls' speed setting: its popup and the player whose speed it sets. */
public class SpeedController extends androidx.media3.ui.PlayerControlView {
    public final PopupWindow dialog = settingsWindow;
    public androidx.media3.exoplayer.ExoPlayerImpl player;

    public SpeedController(Context context) {
        super(context);
    }

    /** Sets the player's speed and shows it as the speed row's sub text. */
    public static void setSpeed(SpeedController controller, float speed) {
        // With no player set, only the label changes.
        if (controller.player != null) controller.player.setPlaybackParameters(new androidx.media3.common.PlaybackParameters(speed));
        // Index 0 is the speed row; for example, 1.5f shows as "1.5x".
        controller.settingsAdapter.subTexts[0] = speed + "x";
    }
}
