/*
 * Finds the recycler view under a root view once, so callers reach the list through the field;
 * bind just calls the constructor.
 */
package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class ListLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;

    public ListLayoutBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ListLayoutBinding bind(View root) {
        return new ListLayoutBinding(root);
    }
}
