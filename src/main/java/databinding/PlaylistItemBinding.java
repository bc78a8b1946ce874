/*
 * Wraps a list row layout and exposes only its check box, found once by id.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;

import io.zenderen.zenderen.R;

public class PlaylistItemBinding extends androidx.databinding.ViewDataBinding {
    public final CheckBox checkBox;

    public PlaylistItemBinding(View root) {
        super(root);
        checkBox = root.findViewById(R.id.check_box);
    }
}
