/*
 * Serves as the refresh listener and as a result callback for the archive list fragment, chosen by
 * kind. A pull to refresh and accepted results call reload, which resets paging to page 1 and
 * fetches again. Picked images are turned into a launch of the upload screen.
 */
package fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zenderen.callbacks.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.fragment.ArchiveListFragment;

/** 0 pull to refresh, 1 answer of the upload or detail screen, 2 pictures picked for a new upload. */
public final class ArchiveListCallback implements androidx.activity.result.ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final ArchiveListFragment fragment;
    public final int kind;

    public ArchiveListCallback(ArchiveListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // The pull indicator stops at once. The fragment's progress bar, which
        // ArchiveResultObserver hides when the page arrives, covers the load instead.
        fragment.binding.swipeRefresh.setRefreshing(false);
        reload(fragment);
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 1) {
            // An upload went through or an archive came back changed: the list starts again from its
            // first page. The detail's owner button answers with that owner's list to open.
            androidx.activity.result.ActivityResult answer = (androidx.activity.result.ActivityResult) result;
            // A RESULT_OK answer carrying a viewtype extra opens the sub list with all of its
            // extras. Any other RESULT_OK answer reloads, but only while the binding exists, so a
            // destroyed view is never touched.
            if (answer.t == Activity.RESULT_OK && answer.v != null && answer.v.hasExtra("viewtype"))
                FragmentNavigator.getInstance().navigate(R.id.archiveSubListFragment, answer.v.getExtras());
            else if (answer.t == Activity.RESULT_OK && fragment.binding != null) reload(fragment);
            return;
        }
        // Any kind other than 1 treats the result as the picked Uri list. An empty list, as from a
        // cancelled pick, opens nothing.
        List<Uri> uris = (List<Uri>) result;
        if (uris.isEmpty()) return;
        ArrayList<String> imageUris = new ArrayList<>();
        for (Uri uri : uris) imageUris.add(uri.toString());
        Intent upload = new Intent(fragment.activity, ArchiveUploadActivity.class);
        upload.putStringArrayListExtra("list_uri", imageUris);
        // The read grant lets the upload screen open the picked content Uris.
        upload.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.uploadLauncher.a(upload);
    }

    public static void reload(ArchiveListFragment fragment) {
        // page and needsReset are set before the fetch, so it starts again from the first page.
        // For example, after scrolling to page 3 a refresh asks for page 1.
        fragment.page = 1;
        fragment.needsReset = true;
        fragment.fetchArchives(true);
    }
}
