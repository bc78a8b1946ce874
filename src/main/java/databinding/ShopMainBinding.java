/*
 * Holds a RecyclerView and a loading view found in the root, along with the root itself.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class ShopMainBinding extends androidx.databinding.ViewDataBinding {
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final View root;

    public ShopMainBinding(View root) {
        super(root);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Kept as passed, not looked up.
        this.root = root;
    }
}
