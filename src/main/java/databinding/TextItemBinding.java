/*
 * Wraps a row layout with one text label, keeping the root so the row view itself stays reachable.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class TextItemBinding extends androidx.databinding.ViewDataBinding {
    public final TextView labelText;
    public final View root;

    public TextItemBinding(View root) {
        super(root);
        labelText = root.findViewById(R.id.label_text);
        this.root = root;
    }
}
