/*
 * Logs at verbose, debug and warning levels under one shared tag.
 */
package logging;

import android.util.Log;

public final class Logger {
    static final String TAG = "ZENDEREN";

    public static void trace() {
        // Index 1 of a fresh stack trace is the caller of trace, so that caller's method and line
        // are logged.
        Log.v(TAG, new Throwable().getStackTrace()[1].toString());
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
