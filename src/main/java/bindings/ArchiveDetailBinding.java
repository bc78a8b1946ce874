/*
 * Holds the archive detail screen's views, each looked up once by id in the constructor so later
 * code reads fields instead of searching the view tree. Every field is final and set only here, so
 * a binding belongs to one inflated root; a new root needs a new binding. An id missing from that
 * layout leaves its field null. Buttons and layouts are typed as plain View, while images, the
 * progress bar and text views keep their widget types.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class ArchiveDetailBinding extends androidx.databinding.ViewDataBinding {
    public final View btnBack;
    public final View btnEdit;
    public final View btnOwner;
    public final View btnSave;
    public final View btnShare;
    public final View btnTags;
    public final ImageView imgArchive;
    public final ImageView imgOfficial;
    public final ImageView imgOwner;
    public final ImageView imgPlay;
    public final View layoutOwner;
    public final ProgressBar progressBar;
    public final TextView txtOwner;
    public final TextView txtViewCount;
    public final View viewProgressCover;

    public ArchiveDetailBinding(View root) {
        super(root);
        btnBack = root.findViewById(R.id.btn_back);
        btnEdit = root.findViewById(R.id.btn_edit);
        btnOwner = root.findViewById(R.id.btn_owner);
        btnSave = root.findViewById(R.id.btn_save);
        btnShare = root.findViewById(R.id.btn_share);
        btnTags = root.findViewById(R.id.btn_tags);
        imgArchive = root.findViewById(R.id.img_archive);
        imgOfficial = root.findViewById(R.id.img_official);
        imgOwner = root.findViewById(R.id.img_owner);
        imgPlay = root.findViewById(R.id.img_play);
        layoutOwner = root.findViewById(R.id.layout_owner);
        progressBar = root.findViewById(R.id.progress_bar);
        txtOwner = root.findViewById(R.id.txt_owner);
        txtViewCount = root.findViewById(R.id.txt_view_count);
        viewProgressCover = root.findViewById(R.id.view_progress_cover);
    }
}
