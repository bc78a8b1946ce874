// Stand-in for androidx.core.view.ViewCompat (m = setOnApplyWindowInsetsListener).
package R;

import android.view.View;

public final class H_2 {
    public static void m(View view, o_2 listener) {
        if (listener == null) view.setOnApplyWindowInsetsListener(null);
        else view.setOnApplyWindowInsetsListener((v, insets) -> listener.k(v, new w0_2(insets)).b);
        view.requestApplyInsets();
    }
}
