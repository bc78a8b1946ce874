/*
 * Finds the category list under the shop menu's root view; ShopMenuHelper sets its layout manager
 * and adapter through this field, and bind only wraps the constructor.
 */
package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class ShopMenuBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView categoryList;

    public ShopMenuBinding(View root) {
        super(root);
        categoryList = root.findViewById(R.id.category_list);
    }

    public static ShopMenuBinding bind(View root) {
        return new ShopMenuBinding(root);
    }
}
