/*
 * Two static view helpers, one for the window's decor view and one for a TextView.
 */
package viewutil;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

/** Status bar icons and the text of a two-way bound input. */
public final class ViewUtils {
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; the other system UI flags stay as they
        // were.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static String getText(TextView view) {
        return view.getText().toString();
    }
}
