/*
 * Caches the library list screen's views from one root: the RecyclerView and its list layout,
 * count, sort label and sort text, a toolbar, a download button, and separate empty and loading
 * views. Nothing is shown or hidden here; the owner chooses which of the list, empty and loading
 * views is visible.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class FragmentLibraryListBinding extends androidx.databinding.ViewDataBinding {
    public final TextView countText;
    public final View downloadButton;
    public final View emptyLayout;
    public final View listLayout;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final TextView sortLabel;
    public final TextView sortText;
    public final View toolbarLayout;

    public FragmentLibraryListBinding(View root) {
        super(root);
        countText = root.findViewById(R.id.count_text);
        downloadButton = root.findViewById(R.id.download_button);
        emptyLayout = root.findViewById(R.id.empty_layout);
        listLayout = root.findViewById(R.id.list_layout);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        sortLabel = root.findViewById(R.id.sort_label);
        sortText = root.findViewById(R.id.sort_text);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
    }
}
