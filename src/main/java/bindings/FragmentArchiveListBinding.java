/*
 * Caches the archive list screen's views from one root, each found once by id. It holds two
 * RecyclerViews, one for the grid and one for the list, a swipe-to-refresh container, tabs and a
 * progress bar. It also holds the upload button and the empty-state layouts with their text.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import io.zenderen.zenderen.R;

public class FragmentArchiveListBinding extends androidx.databinding.ViewDataBinding {
    public final View buttonUpload;
    public final View layoutEmpty;
    public final View layoutEmptyContent;
    public final View layoutGridTop;
    public final ProgressBar progressBar;
    /**
     * These are two separate RecyclerViews, and each needs its own layout manager and adapter.
     */
    public final RecyclerView recyclerGrid;
    public final RecyclerView recyclerList;
    /**
     * SwipeRefreshLayout keeps spinning until the owner calls setRefreshing(false).
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;
    public final TextView textEmpty;
    public final TextView textSort;

    public FragmentArchiveListBinding(View root) {
        super(root);
        buttonUpload = root.findViewById(R.id.button_upload);
        layoutEmpty = root.findViewById(R.id.layout_empty);
        layoutEmptyContent = root.findViewById(R.id.layout_empty_content);
        layoutGridTop = root.findViewById(R.id.layout_grid_top);
        progressBar = root.findViewById(R.id.progress_bar);
        recyclerGrid = root.findViewById(R.id.recycler_grid);
        recyclerList = root.findViewById(R.id.recycler_list);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        tabLayout = root.findViewById(R.id.tab_layout);
        textEmpty = root.findViewById(R.id.text_empty);
        textSort = root.findViewById(R.id.text_sort);
    }
}
