/*
 * Member album binding with two RecyclerViews, albumList and recyclerView, and an empty view, all
 * found by id. Each list needs its own adapter and layout manager.
 */
package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class FragmentMemberAlbumBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView albumList;
    public final View emptyView;
    public final RecyclerView recyclerView;

    public FragmentMemberAlbumBinding(View root) {
        super(root);
        albumList = root.findViewById(R.id.album_list);
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
