/*
 * A PlayerCore that adds nothing; it only takes the context.
 */
package player;

import android.content.Context;

import playback.PlayerCore;

/** The player of video cards. */
public class VideoPlayer extends PlayerCore {
    public VideoPlayer(Context context) {
        super(context);
    }
}
