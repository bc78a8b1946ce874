/*
 * Holds the category RecyclerView and the root, looked up once; the list shows nothing until the
 * caller sets an adapter.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class InquiryCategoryBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView categoryList;
    public final View root;

    public InquiryCategoryBinding(View root) {
        super(root);
        categoryList = root.findViewById(R.id.category_list);
        this.root = root;
    }
}
