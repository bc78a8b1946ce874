/*
 * Holds the views of a list layout, made up of an album RecyclerView and several empty-state
 * views, each resolved by id once at construction and kept with the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class OfflineAlbumListBinding extends androidx.databinding.ViewDataBinding {
    public final View albumListView;
    public final RecyclerView albumRecycler;
    public final ImageView emptyImage;
    /**
     * emptyLayout and emptyView come from different ids, so they are separate views even though
     * both belong to the empty state.
     */
    public final View emptyLayout;
    public final TextView emptyText;
    public final View emptyView;
    public final View root;

    public OfflineAlbumListBinding(View root) {
        super(root);
        albumListView = root.findViewById(R.id.album_list_view);
        albumRecycler = root.findViewById(R.id.album_recycler);
        emptyImage = root.findViewById(R.id.empty_image);
        emptyLayout = root.findViewById(R.id.empty_layout);
        emptyText = root.findViewById(R.id.empty_text);
        emptyView = root.findViewById(R.id.empty_view);
        this.root = root;
    }
}
