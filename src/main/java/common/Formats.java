/*
 * setCount writes a count as plain decimal text; nowSeconds gives Unix time in whole seconds,
 * truncated.
 */
package common;

import android.widget.TextView;

/** Count and time helpers. */
public final class Formats {
    public static void setCount(int count, TextView view) {
        view.setText(String.valueOf(count));
    }

    public static int nowSeconds() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
