/*
 * Reads milliseconds since boot, counting deep sleep, through an overridable method; DEFAULT is
 * one shared instance.
 */
package clock;

import android.os.SystemClock;

/** The clock the renderers read. */
public class TimeSource {
    public static final TimeSource DEFAULT = new TimeSource();

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
