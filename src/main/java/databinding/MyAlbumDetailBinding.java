/*
 * Binds the album detail screen: an AppBarLayout header, a track RecyclerView with its empty view
 * and container, a progress bar, and a selection bar with a select-all CheckBox and count text,
 * plus sort, edit, more, close and action controls. Every view is resolved by id once in the
 * constructor, and no root field is kept. An id absent from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import io.zenderen.zenderen.R;

public class MyAlbumDetailBinding extends androidx.databinding.ViewDataBinding {
    public final View actionButton;
    public final View closeButton;
    public final View contentLayout;
    public final View editButton;
    public final View emptyView;
    public final AppBarLayout headerLayout;
    public final View listContainer;
    public final View moreButton;
    public final ProgressBar progressBar;
    /**
     * selectAllCheckBox and selectAllText are separate views, so a tap on the text does not toggle
     * the box unless the caller wires it.
     */
    public final CheckBox selectAllCheckBox;
    public final TextView selectAllText;
    public final TextView selectedCountText;
    public final View selectionBar;
    public final View selectionHeader;
    public final TextView sortText;
    public final View topBar;
    public final RecyclerView trackList;

    public MyAlbumDetailBinding(View root) {
        super(root);
        actionButton = root.findViewById(R.id.action_button);
        closeButton = root.findViewById(R.id.close_button);
        contentLayout = root.findViewById(R.id.content_layout);
        editButton = root.findViewById(R.id.edit_button);
        emptyView = root.findViewById(R.id.empty_view);
        headerLayout = root.findViewById(R.id.header_layout);
        listContainer = root.findViewById(R.id.list_container);
        moreButton = root.findViewById(R.id.more_button);
        progressBar = root.findViewById(R.id.progress_bar);
        selectAllCheckBox = root.findViewById(R.id.select_all_check_box);
        selectAllText = root.findViewById(R.id.select_all_text);
        selectedCountText = root.findViewById(R.id.selected_count_text);
        selectionBar = root.findViewById(R.id.selection_bar);
        selectionHeader = root.findViewById(R.id.selection_header);
        sortText = root.findViewById(R.id.sort_text);
        topBar = root.findViewById(R.id.top_bar);
        trackList = root.findViewById(R.id.track_list);
    }
}
