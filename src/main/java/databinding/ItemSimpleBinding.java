/*
 * Keeps just the root view, with no child lookups.
 */
package databinding;

import android.view.View;

public class ItemSimpleBinding extends androidx.databinding.ViewDataBinding {
    public final View root;

    public ItemSimpleBinding(View root) {
        super(root);
        this.root = root;
    }
}
