// Stand-in for androidx.core.content.res.ResourcesCompat.getFont (a).
package I;

import android.content.Context;
import android.graphics.Typeface;

public final class k {
    public static Typeface a(Context context, int fontRes) {
        return context.getResources().getFont(fontRes);
    }
}
