/*
 * Binds no child views; only the superclass receives the root.
 */
package databinding;

import android.view.View;

public class ItemShopBinding extends androidx.databinding.ViewDataBinding {
    public ItemShopBinding(View root) {
        super(root);
    }
}
