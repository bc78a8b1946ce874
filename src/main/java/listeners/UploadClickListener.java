/*
 * Starts the upload. It shows the loading overlay and adds the token and the comma-joined tag
 * names to the screen's form builder. It then reads every queued picture into memory on io threads
 * and adds each one as a file part.
 */
package listeners;

import android.net.Uri;
import android.view.View;

import config.AppPreferences;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.models.UploadItem;
import logging.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/** The upload screen's buttons: 0 back, 1 upload the pictures with the listed tags. */
public final class UploadClickListener implements View.OnClickListener {
    public final ArchiveUploadActivity activity;
    public final int type;

    public UploadClickListener(ArchiveUploadActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            activity.onBackPressed();
            return;
        }
        activity.binding.loadingLayout.setVisibility(View.VISIBLE);
        StringBuilder tags = new StringBuilder();
        for (UploadItem item : activity.items) {
            if (tags.length() > 0) tags.append(',');
            tags.append(item.name);
        }
        // The text fields go in before any file part is read, so they are set before a picture can
        // complete the form.
        activity.ioScheduler.addField("token", AppPreferences.getToken()).addField("tags", tags.toString());
        // Each picture is read on an io thread; the last one read sends the form.
        for (String picture : activity.pendingUris) {
            Schedulers.io().scheduleDirect(() -> {
                Uri uri = Uri.parse(picture);
                // A bare path has no scheme, so it is turned into a file URI before the content
                // resolver opens it.
                if (uri.getScheme() == null) uri = Uri.fromFile(new File(picture));
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    // Each part is named after the URI's last path segment with .jpg appended.
                    activity.ioScheduler.addFile("files", uri.getLastPathSegment() + ".jpg", out.toByteArray());
                } catch (Exception e) {
                    // A picture that cannot be read is only logged, and completion is still
                    // checked, so one bad file does not stall the upload.
                    AppLogger.log(String.valueOf(e.getMessage()));
                }
                activity.checkUploadComplete();
            });
        }
    }
}
