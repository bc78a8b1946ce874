/*
 * Adds to PlayerImpl a SessionState built on an EventQueue whose handler runs on the main looper,
 * plus a position getter that returns getCurrentPosition.
 */
package playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import media.PlayerImpl;
import mediautil.EventQueue;
import mediautil.SessionState;

/** The player with its audio session state. */
public class PlayerCore extends PlayerImpl {
    public final SessionState sessionState = new SessionState(new EventQueue(new Handler(Looper.getMainLooper())));

    public PlayerCore(Context context) {
        super(context);
    }

    public final long currentPositionMs() {
        return getCurrentPosition();
    }
}
