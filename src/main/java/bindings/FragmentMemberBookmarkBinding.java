/*
 * Holds only the bookmarks RecyclerView, found by id; the owner supplies its layout manager and
 * adapter.
 */
package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class FragmentMemberBookmarkBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerBookmarks;

    public FragmentMemberBookmarkBinding(View root) {
        super(root);
        recyclerBookmarks = root.findViewById(R.id.recycler_bookmarks);
    }
}
