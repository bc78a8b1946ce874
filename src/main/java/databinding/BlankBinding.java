/*
 * Holds only the root view, with no child lookups that could fail.
 */
package databinding;

import android.view.View;

public class BlankBinding extends androidx.databinding.ViewDataBinding {
    public final View root;

    public BlankBinding(View root) {
        super(root);
        this.root = root;
    }
}
