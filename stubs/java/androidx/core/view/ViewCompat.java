// Stand-in for androidx.core.view.ViewCompat.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    /** A null listener removes the one set before. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) view.setOnApplyWindowInsetsListener(null);
        else view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
