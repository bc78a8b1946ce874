/*
 * Finishes the tag picker with RESULT_OK and the added tags under the list_selected_tag extra, for
 * the screen that started it for a result.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.activity.ArchiveTagSelectActivity;

/** The tag picker's done button (0): the chosen tags go back to the caller. */
public final class TagSearchClickListener implements View.OnClickListener {
    public final int type;
    public final ArchiveTagSelectActivity activity;

    public TagSearchClickListener(int type, ArchiveTagSelectActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // addedTags is passed as a parcelable list, so each tag must be Parcelable.
        activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list_selected_tag", activity.addedTags));
        activity.finish();
    }
}
