/*
 * Pairs a kind number with a view; the view field can be replaced after construction.
 */
package compat;

import android.view.View;

/** The view whose window the insets controllers act on (API 30 and up). */
public final class InsetsHolder {
    public final int kind;
    public View view;

    public InsetsHolder(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
