// Stand-in for androidx.appcompat.content.res.AppCompatResources.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        // Plain platform lookup, without the library's vector compat and tint handling.
        return context.getDrawable(resId);
    }
}
