/*
 * Sets the view's top padding to the window's top system inset and leaves the left, right and
 * bottom padding as they were.
 */
package dispatch;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Kind 26: the main content sits below the status bar, so it takes the top inset as padding. */
public final class InsetsDispatcher implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The top padding is replaced rather than added to, so repeated inset passes don't stack.
        // For example, a 24 px status bar always gives a top padding of 24.
        view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
