/*
 * Handles the archive edit screen's back and save buttons. Saving joins the selected tag names
 * into one comma-separated string and sends it with the stored token and the archive's image URL.
 */
package listeners;

import android.view.View;

import config.AppPreferences;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.activity.ArchiveEditActivity;
import io.zenderen.zenderen.models.UploadItem;
import network.ApiClient;
import services.ArchiveService;

/** The archive edit screen's buttons: 0 back, 1 save the chosen tags. */
public final class TagClickListener implements View.OnClickListener {
    public final ArchiveEditActivity activity;
    public final int type;

    public TagClickListener(ArchiveEditActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            activity.onBackPressed();
            return;
        }
        StringBuilder tags = new StringBuilder();
        for (UploadItem tag : activity.selectedTags) {
            // A comma goes only between names, so tags a, b and c become "a,b,c", and no tags send
            // an empty string.
            if (tags.length() > 0) tags.append(',');
            tags.append(tag.name);
        }
        ArchiveObserver observer = new ArchiveObserver(activity);
        // The request runs on an io thread and its result is delivered on the main thread, where
        // the observer may touch views.
        ApiClient.getInstance().create(ArchiveService.class)
                .updateArchiveTags(AppPreferences.getToken(), activity.archive.imageUrl, tags.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        activity.observer = observer;
    }
}
