package compat;

import android.view.View;
import android.view.WindowInsets;

public final class ViewCompat {
    /** A null listener removes the one set before. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null : new Adapter(listener));
    }

    /** Hands the platform's insets to the listener as a WindowInsetsCompat. */
    public static final class Adapter implements View.OnApplyWindowInsetsListener {
        public final OnApplyWindowInsetsListener listener;

        public Adapter(OnApplyWindowInsetsListener listener) {
            this.listener = listener;
        }

        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
            return listener.onApplyWindowInsets(view, new WindowInsetsCompat(insets)).insets;
        }
    }
}
