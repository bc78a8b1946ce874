/*
 * Pick-list binding with one RecyclerView plus count and sort labels, all found by id in the
 * constructor. The list needs an adapter and layout manager from the owner.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class FragmentArchivePickListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerList;
    public final TextView textCount;
    public final TextView textSort;

    public FragmentArchivePickListBinding(View root) {
        super(root);
        recyclerList = root.findViewById(R.id.recycler_list);
        textCount = root.findViewById(R.id.text_count);
        textSort = root.findViewById(R.id.text_sort);
    }
}
