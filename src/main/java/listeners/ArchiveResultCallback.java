/*
 * Handles two activity results for the archive detail screen, chosen by kind. For kind 1 the
 * result is the permission answer, and saving happens only on true. For any other kind the result
 * is the edit screen's answer, and an edited archive from it replaces the shown one and reloads
 * the tag names.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import io.zenderen.zenderen.activity.ArchiveDetailActivity;

/**
 * Kind 1: the storage permission's answer; when granted the archive is saved. Kind 2: the edit
 * screen's result; an edited archive replaces the shown one.
 */
public final class ArchiveResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final ArchiveDetailActivity activity;
    public final int kind;

    public ArchiveResultCallback(ArchiveDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 1) {
            // Boolean.TRUE.equals treats null and false alike, so a denied or missing answer saves
            // nothing.
            if (Boolean.TRUE.equals(result))
                activity.saveArchive();
            return;
        }
        androidx.activity.result.ActivityResult answer = (androidx.activity.result.ActivityResult) result;
        Intent data = answer.v;
        // The archive is replaced only when t equals RESULT_OK and the Intent from v carries an
        // archive extra; a cancelled edit leaves the shown archive unchanged.
        if (answer.t == Activity.RESULT_OK && data != null && data.hasExtra("archive")) {
            activity.archive = data.getParcelableExtra("archive");
            // Tag names are loaded after the replacement, so they come from the edited archive.
            activity.loadTagNames();
        }
    }
}
