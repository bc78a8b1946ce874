/*
 * Two static helpers: the build's device name and a splitter for codecs strings.
 */
package util;

import android.os.Build;

/** The device name, and a codecs string split at its commas. */
public final class StringSplitter {
    public static final String DEVICE = Build.DEVICE;

    public static String[] split(String codecs) {
        // Blank input gives an empty array, and spaces around commas drop out, so " avc1 , mp4a "
        // gives avc1 and mp4a.
        return codecs.trim().isEmpty() ? new String[0] : codecs.trim().split("\\s*,\\s*");
    }
}
