/*
 * Both methods load the same font resource through the context's Resources, and getFont only
 * delegates to load.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;

/** Loads a font resource (ResourcesCompat.getFont). In package font: a top-level "fonts" package would hide Robolectric's system fonts. */
public final class FontLoader {
    public static Typeface load(Context context, int id) {
        // Throws Resources.NotFoundException for an id that is not a font resource.
        return context.getResources().getFont(id);
    }

    public static Typeface getFont(Context context, int id) {
        return load(context, id);
    }
}
