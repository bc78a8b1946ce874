/*
 * Caches the archive sub-list views from one root: a RecyclerView inside a swipe-to-refresh
 * container, title and sort labels, and empty-state layouts with their text. Unlike the main
 * archive list it has one RecyclerView and no tabs, progress bar or upload button.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.zenderen.zenderen.R;

public class FragmentArchiveSubListBinding extends androidx.databinding.ViewDataBinding {
    public final View layoutEmpty;
    public final View layoutEmptyContent;
    public final RecyclerView recyclerList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textEmpty;
    public final TextView textSort;
    public final TextView textTitle;

    public FragmentArchiveSubListBinding(View root) {
        super(root);
        layoutEmpty = root.findViewById(R.id.layout_empty);
        layoutEmptyContent = root.findViewById(R.id.layout_empty_content);
        recyclerList = root.findViewById(R.id.recycler_list);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        textEmpty = root.findViewById(R.id.text_empty);
        textSort = root.findViewById(R.id.text_sort);
        textTitle = root.findViewById(R.id.text_title);
    }
}
