/*
 * Resolves a colour resource id to its colour through the context's theme.
 */
package compat;

import android.content.Context;

public final class ColorUtils {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
