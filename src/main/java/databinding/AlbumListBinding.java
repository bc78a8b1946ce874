/*
 * Binds the album list screen's views by id in the constructor: a RecyclerView, a TabLayout, two
 * sort TextViews and several plain Views. Fields are final and set once, and an id absent from the
 * layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import io.zenderen.zenderen.R;

public class AlbumListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView albumRecyclerView;
    public final View bannerLayout;
    public final View headerView;
    public final View menuButton;
    public final View root;
    public final TextView sortLabel;
    public final TextView sortTextView;
    /**
     * Typed as TabLayout, so callers can add tabs and listen for selection without a cast.
     */
    public final TabLayout viewTypeTabLayout;

    public AlbumListBinding(View root) {
        super(root);
        albumRecyclerView = root.findViewById(R.id.album_recycler_view);
        bannerLayout = root.findViewById(R.id.banner_layout);
        headerView = root.findViewById(R.id.header_view);
        menuButton = root.findViewById(R.id.menu_button);
        this.root = root;
        sortLabel = root.findViewById(R.id.sort_label);
        sortTextView = root.findViewById(R.id.sort_text_view);
        viewTypeTabLayout = root.findViewById(R.id.view_type_tab_layout);
    }
}
