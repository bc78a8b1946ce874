/*
 * Looks up the toolbar's back button under a root view; bind is a shorthand for new, so each call
 * makes a fresh lookup.
 */
package bindings;

import android.view.View;

import io.zenderen.zenderen.R;

public class ToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final View buttonBack;

    public ToolbarBinding(View root) {
        super(root);
        buttonBack = root.findViewById(R.id.button_back);
    }

    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding(root);
    }
}
