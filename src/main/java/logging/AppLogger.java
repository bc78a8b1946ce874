/*
 * Sends messages to the Android log at error level under one fixed tag; error simply forwards to
 * log.
 */
package logging;

import android.util.Log;

/** Writes the app's error messages to the log. */
public final class AppLogger {
    public static void log(String message) {
        Log.e("zenderen", message);
    }

    public static void error(String message) {
        log(message);
    }
}
