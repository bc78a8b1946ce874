package databinding;

import android.view.View;

public class ItemShopBinding extends Z.k {
    public ItemShopBinding(View root) {
        super(root);
    }
}
