/*
 * Warnings go to Android's log at warn level under the tag from getLogTag, written as the message,
 * a colon and the detail.
 */
package analytics;

import android.util.Log;

/** The analytics log: its tag and the warning channel. */
public final class AnalyticsLogger {
    public final Channel warnings = new Channel();

    public String getLogTag() {
        return "FA";
    }

    public final class Channel {
        public void log(String message, Object detail) {
            Log.w(getLogTag(), message + ": " + detail);
        }
    }
}
