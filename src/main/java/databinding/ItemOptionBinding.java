/*
 * Binds one option row, resolving its name TextView, a selected mark, a divider and the root by id
 * in the constructor. Showing or hiding the mark and divider is left to the caller.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class ItemOptionBinding extends androidx.databinding.ViewDataBinding {
    public final View divider;
    public final TextView name;
    public final View root;
    public final View selectedMark;

    public ItemOptionBinding(View root) {
        super(root);
        divider = root.findViewById(R.id.divider);
        name = root.findViewById(R.id.name);
        this.root = root;
        selectedMark = root.findViewById(R.id.selected_mark);
    }
}
