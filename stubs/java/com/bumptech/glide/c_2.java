// Stand-in for the shrunk Ascii helper bundled with Glide: upper-cases a country code.
package com.bumptech.glide;

import java.util.Locale;

public final class c_2 {
    public static String v(String s) {
        // Also upper-cases non-ASCII letters, unlike Ascii.
        return s.toUpperCase(Locale.ROOT);
    }
}
