/*
 * Keeps the item's root view alongside its time and title texts, so code holding the binding
 * reaches the whole item and both texts from one object.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class TrackItemBinding extends androidx.databinding.ViewDataBinding {
    public final View root;
    public final TextView timeText;
    public final TextView titleText;

    public TrackItemBinding(View root) {
        super(root);
        this.root = root;
        timeText = root.findViewById(R.id.time_text);
        titleText = root.findViewById(R.id.title_text);
    }
}
