/*
 * A PlayerCore that adds nothing; it only takes the context.
 */
package player;

import android.content.Context;

import playback.PlayerCore;

/** The player of audio tracks. */
public class AudioPlayer extends PlayerCore {
    public AudioPlayer(Context context) {
        super(context);
    }
}
