// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (k = onApplyWindowInsets).
package R;

import android.view.View;

public interface o_2 {
    w0_2 k(View view, w0_2 insets);
}
