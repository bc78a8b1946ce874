/*
 * Holds the views of a product list screen, each found once by id: title and count text, a product
 * RecyclerView, grid and list toggles, sort texts, and loading and empty views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class ShopCategoryProductBinding extends androidx.databinding.ViewDataBinding {
    public final View actionView;
    public final TextView countText;
    public final View emptyView;
    /**
     * gridButton and listButton are ImageViews, so their icons are set through these typed fields.
     */
    public final ImageView gridButton;
    public final ImageView listButton;
    public final View loadingView;
    public final RecyclerView productList;
    /**
     * sortLabel and sortText come from different ids and are separate TextViews.
     */
    public final TextView sortLabel;
    public final TextView sortText;
    public final TextView titleText;

    public ShopCategoryProductBinding(View root) {
        super(root);
        actionView = root.findViewById(R.id.action_view);
        countText = root.findViewById(R.id.count_text);
        emptyView = root.findViewById(R.id.empty_view);
        gridButton = root.findViewById(R.id.grid_button);
        listButton = root.findViewById(R.id.list_button);
        loadingView = root.findViewById(R.id.loading_view);
        productList = root.findViewById(R.id.product_list);
        sortLabel = root.findViewById(R.id.sort_label);
        sortText = root.findViewById(R.id.sort_text);
        titleText = root.findViewById(R.id.title_text);
    }
}
