/*
 * Finds a track list's empty view and recycler once, at construction.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class TrackListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The layout these ids come from; wrap a root inflated from it, or the lookups return null.
     */
    public static final int layoutId = R.layout.fragment_album_add_track;
    public final View emptyView;
    public final RecyclerView recyclerView;

    public TrackListBinding(View root) {
        super(root);
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
