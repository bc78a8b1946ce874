// Stand-in for androidx.core.view.WindowInsetsCompat over the platform WindowInsets (a.f = getInsets, a.o = isVisible).
package R;

import android.view.WindowInsets;

public final class w0_2 {
    public final WindowInsets b;
    public final Impl a;

    public static final class Insets {
        /** left, top, right, bottom */
        public final int a, b, c, d;

        Insets(android.graphics.Insets insets) {
            a = insets.left;
            b = insets.top;
            c = insets.right;
            d = insets.bottom;
        }
    }

    public final class Impl {
        public Insets f(int typeMask) {
            return new Insets(b.getInsets(typeMask));
        }

        public boolean o(int typeMask) {
            return b.isVisible(typeMask);
        }
    }

    public w0_2(WindowInsets insets) {
        b = insets;
        a = new Impl();
    }
}
