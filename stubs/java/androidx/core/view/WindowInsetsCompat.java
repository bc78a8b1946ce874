// Stand-in for androidx.core.view.WindowInsetsCompat over the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    public static final class Type {
        public static int ime() {
            return WindowInsets.Type.ime();
        }
    }

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        return new Insets(insets.getInsets(typeMask));
    }

    public boolean isVisible(int typeMask) {
        return insets.isVisible(typeMask);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
