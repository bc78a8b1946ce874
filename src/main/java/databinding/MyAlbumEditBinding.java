/*
 * Caches direct references to the views of one inflated screen layout, so screen code reaches each
 * view through a typed field instead of searching the tree every time. The constructor is the only
 * place views are looked up. Each field is resolved once by its id under the given root and never
 * reassigned, so a binding stays tied to that one view tree, and a re-inflated layout needs a new
 * binding.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

public class MyAlbumEditBinding extends androidx.databinding.ViewDataBinding {
    public final View backButton;
    public final View bottomBar;
    public final View contentLayout;
    public final View coverBackground;
    public final View coverButton;
    public final View deleteButton;
    /**
     * coverImage and imageCover come from different ids, so they are two distinct views, one
     * rounded and one plain.
     */
    public final RoundedImageView coverImage;
    public final EditText descriptionEdit;
    public final View doneButton;
    public final View emptyView;
    public final AppBarLayout headerLayout;
    public final ImageView imageCover;
    public final View listContainer;
    public final View listView;
    public final ProgressBar progressBar;
    public final View saveButton;
    /**
     * A view carries only one id, so these two check boxes, found under different ids, are
     * separate widgets and not aliases.
     */
    public final CheckBox selectAllCheck;
    public final CheckBox selectAllCheckBox;
    public final TextView selectAllText;
    public final TextView selectedCountText;
    public final View selectionBar;
    public final TextView sortLabel;
    public final TextView sortText;
    public final EditText titleEdit;
    public final View topBar;
    public final RecyclerView trackList;

    /**
     * Each lookup searches root and its descendants. An id missing from the inflated layout leaves
     * its field null. A view whose class does not match the field type fails the implicit cast
     * with ClassCastException right here.
     */
    public MyAlbumEditBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        bottomBar = root.findViewById(R.id.bottom_bar);
        contentLayout = root.findViewById(R.id.content_layout);
        coverBackground = root.findViewById(R.id.cover_background);
        coverButton = root.findViewById(R.id.cover_button);
        deleteButton = root.findViewById(R.id.delete_button);
        coverImage = root.findViewById(R.id.cover_image);
        descriptionEdit = root.findViewById(R.id.description_edit);
        doneButton = root.findViewById(R.id.done_button);
        emptyView = root.findViewById(R.id.empty_view);
        headerLayout = root.findViewById(R.id.header_layout);
        imageCover = root.findViewById(R.id.image_cover);
        listContainer = root.findViewById(R.id.list_container);
        listView = root.findViewById(R.id.list_view);
        progressBar = root.findViewById(R.id.progress_bar);
        saveButton = root.findViewById(R.id.save_button);
        selectAllCheck = root.findViewById(R.id.select_all_check);
        selectAllCheckBox = root.findViewById(R.id.select_all_check_box);
        selectAllText = root.findViewById(R.id.select_all_text);
        selectedCountText = root.findViewById(R.id.selected_count_text);
        selectionBar = root.findViewById(R.id.selection_bar);
        sortLabel = root.findViewById(R.id.sort_label);
        sortText = root.findViewById(R.id.sort_text);
        titleEdit = root.findViewById(R.id.title_edit);
        topBar = root.findViewById(R.id.top_bar);
        trackList = root.findViewById(R.id.track_list);
    }
}
