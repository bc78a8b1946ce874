package fonts;

import android.content.Context;
import android.graphics.Typeface;

/** Loads a font resource (ResourcesCompat.getFont). */
public final class FontLoader {
    public static Typeface load(Context context, int id) {
        return context.getResources().getFont(id);
    }

    public static Typeface getFont(Context context, int id) {
        return load(context, id);
    }
}
