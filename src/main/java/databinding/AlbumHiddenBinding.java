/*
 * Looks up the album list and its empty-state view by id once. Unlike several sibling bindings, it
 * keeps no root field.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class AlbumHiddenBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView albumList;
    public final View emptyView;

    public AlbumHiddenBinding(View root) {
        super(root);
        albumList = root.findViewById(R.id.album_list);
        emptyView = root.findViewById(R.id.empty_view);
    }
}
