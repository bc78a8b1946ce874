/*
 * Writes a message to the Android log at error level under a fixed tag.
 */
package logging;

import android.util.Log;

public final class ErrorLogger {
    public static void log(String message) {
        Log.e("Zenderen", message);
    }
}
