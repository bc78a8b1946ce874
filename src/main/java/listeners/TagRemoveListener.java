/*
 * Removes one tag from the screen chosen by type. The tag object is read from the tag view's own
 * tag, then both the view and the matching entry in that screen's list are removed. On the edit
 * and upload screens, the empty-state views and the button are then updated to match.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;

import io.zenderen.zenderen.activity.ArchiveEditActivity;
import io.zenderen.zenderen.activity.ArchiveTagSelectActivity;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.models.UploadItem;
import utils.AppUtils;

/** A tag view's remove control takes the tag out again: 0 edit screen, 1 tag picker, 2 upload screen. */
public class TagRemoveListener implements View.OnClickListener {
    public final Object activity;
    public final int type;
    /**
     * The tag view this remove control belongs to; its getTag must hold the UploadItem.
     */
    public final View tagView;

    public TagRemoveListener(Object activity, int type, View tagView) {
        this.activity = activity;
        this.type = type;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View view) {
        UploadItem tag = (UploadItem) tagView.getTag();
        switch (type) {
            case 0: {
                ArchiveEditActivity edit = (ArchiveEditActivity) activity;
                edit.binding.layoutTags.removeView(tagView);
                edit.selectedTags.remove(tag);
                boolean empty = edit.selectedTags.isEmpty();
                edit.binding.layoutTags.setVisibility(empty ? View.GONE : View.VISIBLE);
                edit.binding.txtEmptyTags.setVisibility(empty ? View.VISIBLE : View.GONE);
                edit.binding.imgEmptyTags.setVisibility(empty ? View.VISIBLE : View.GONE);
                // Saving is allowed only while at least one tag remains.
                AppUtils.setButtonEnabled(edit, edit.binding.btnSave, !empty);
                return;
            }
            case 1: {
                ArchiveTagSelectActivity select = (ArchiveTagSelectActivity) activity;
                select.binding.layoutTags.removeView(tagView);
                // The picker has no empty state, so only the view and the list change.
                select.addedTags.remove(tag);
                return;
            }
            default: {
                ArchiveUploadActivity upload = (ArchiveUploadActivity) activity;
                LinearLayout container = upload.binding.itemContainer;
                container.removeView(tagView);
                upload.items.remove(tag);
                boolean empty = upload.items.isEmpty();
                container.setVisibility(empty ? View.GONE : View.VISIBLE);
                upload.binding.emptyTitle.setVisibility(empty ? View.VISIBLE : View.GONE);
                upload.binding.emptyMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
                // Uploading needs both a tag and at least one picture that loaded, which is the
                // count ImageLoadCallback keeps.
                AppUtils.setButtonEnabled(upload, upload.binding.uploadButton, !empty && upload.totalCount > 0);
            }
        }
    }
}
