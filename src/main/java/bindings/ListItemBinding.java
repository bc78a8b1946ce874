/*
 * Holds the click area of a list row, found by id under the root view passed in.
 */
package bindings;

import android.view.View;

import io.zenderen.zenderen.R;

public class ListItemBinding extends androidx.databinding.ViewDataBinding {
    public final View clickArea;

    public ListItemBinding(View root) {
        super(root);
        clickArea = root.findViewById(R.id.click_area);
    }
}
