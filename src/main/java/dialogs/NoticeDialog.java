/*
 * Builds a plain dialog whose whole content is one TextView showing the message, with its window
 * placed at the top edge. The view stays reachable through binding.banner.root, so other code can
 * find the banner it animates.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A notice banner at the top of the screen; it slides away and then closes. */
public final class NoticeDialog extends Dialog {
    public static final class Banner {
        public TextView root;
    }

    public static final class Binding {
        public final Banner banner = new Banner();
    }

    public final Binding binding = new Binding();

    public NoticeDialog(Context context, String message) {
        super(context);
        binding.banner.root = new TextView(context);
        binding.banner.root.setText(message);
        setContentView(binding.banner.root);
        // Gravity.TOP on the window puts the banner at the top instead of the dialog's default
        // centred position.
        getWindow().setGravity(Gravity.TOP);
    }
}
