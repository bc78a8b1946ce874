/*
 * Receives the server's answer to saving an edited archive and decides whether the edit screen may
 * close. An expired token sends the member to the expired-login flow, any other failure shows the
 * server's message, and a network error shows the generic error. On success the archive's tags are
 * rebuilt from the selected tags and the archive is returned as the activity result before the
 * screen finishes.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import api.ApiResponse;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.activity.ArchiveEditActivity;
import io.zenderen.zenderen.models.UploadItem;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/** The answer to saving an archive's tags: on success the edited archive goes back to the detail screen. */
public final class ArchiveObserver extends DisposableSingleObserver<ApiResponse> {
    public final ArchiveEditActivity activity;

    public ArchiveObserver(ArchiveEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The token check comes first, so an expired session shows the login prompt instead of the
        // server's error message.
        if (AppUtils.isTokenExpired(response)) {
            AppUtils.showLoginExpired(activity);
            return;
        }
        if (!AppUtils.isSuccess(response)) {
            AppUtils.showToast(activity, response.message);
            return;
        }
        // Tags are rebuilt locally with a TAG_NAME key per tag, so the detail screen shows the new
        // names without reloading; no selected tags gives an empty list.
        ArrayList<HashMap<String, Object>> tags = new ArrayList<>();
        for (UploadItem tag : activity.selectedTags) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("TAG_NAME", tag.name);
            tags.add(row);
        }
        activity.archive.tags = tags;
        // The archive key matches what the detail screen reads back from the result Intent.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("archive", activity.archive));
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showNetworkError(activity);
    }
}
