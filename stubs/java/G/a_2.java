// Stand-in for androidx.appcompat.content.res.AppCompatResources (b = getDrawable).
package G;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
