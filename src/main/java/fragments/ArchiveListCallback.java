package fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.fragment.ArchiveListFragment;

/** 0 pull to refresh, 1 answer of the upload screen, 2 pictures picked for a new upload. */
public final class ArchiveListCallback implements f.b_2, SwipeRefreshLayout.OnRefreshListener {
    public final ArchiveListFragment fragment;
    public final int kind;

    public ArchiveListCallback(ArchiveListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        fragment.binding.swipeRefresh.setRefreshing(false);
        reload(fragment);
    }

    @Override
    public void g(Object result) {
        if (kind == 1) {
            // An upload went through: the list starts again from its first page.
            if (((f.a_2) result).t == Activity.RESULT_OK && fragment.binding != null) reload(fragment);
            return;
        }
        List<Uri> uris = (List<Uri>) result;
        if (uris.isEmpty()) return;
        ArrayList<String> imageUris = new ArrayList<>();
        for (Uri uri : uris) imageUris.add(uri.toString());
        Intent upload = new Intent(fragment.activity, ArchiveUploadActivity.class);
        upload.putStringArrayListExtra("list_uri", imageUris);
        upload.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.uploadLauncher.a(upload);
    }

    public static void reload(ArchiveListFragment fragment) {
        fragment.page = 1;
        fragment.needsReset = true;
        fragment.fetchArchives(true);
    }
}
