/*
 * Caches the archive edit screen's views from one root, each found by id in the constructor.
 * Besides plain-View buttons it exposes the tag input, a LinearLayout holding the tags, a
 * RecyclerView for suggestions, and the empty-tag image and text. Nothing is wired here; listeners
 * and adapters are left to the owner.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class ArchiveEditBinding extends androidx.databinding.ViewDataBinding {
    public final View btnBack;
    public final View btnSave;
    public final EditText editTag;
    public final ImageView imgArchive;
    public final ImageView imgEmptyTags;
    public final View layoutRoot;
    public final LinearLayout layoutTags;
    /**
     * This list shows nothing until the owner gives it a layout manager and an adapter.
     */
    public final RecyclerView recyclerSuggestions;
    public final TextView txtEmptyTags;

    public ArchiveEditBinding(View root) {
        super(root);
        btnBack = root.findViewById(R.id.btn_back);
        btnSave = root.findViewById(R.id.btn_save);
        editTag = root.findViewById(R.id.edit_tag);
        imgArchive = root.findViewById(R.id.img_archive);
        imgEmptyTags = root.findViewById(R.id.img_empty_tags);
        layoutRoot = root.findViewById(R.id.layout_root);
        layoutTags = root.findViewById(R.id.layout_tags);
        recyclerSuggestions = root.findViewById(R.id.recycler_suggestions);
        txtEmptyTags = root.findViewById(R.id.txt_empty_tags);
    }
}
