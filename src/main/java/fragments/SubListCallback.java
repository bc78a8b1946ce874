/*
 * Reloads the archive sub list on a pull to refresh and when an opened archive comes back with t
 * equal to RESULT_OK.
 */
package fragments;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.zenderen.zenderen.fragment.ArchiveSubListFragment;

/** Pull to refresh, or an archive opened from the list came back changed: the list loads again. */
public final class SubListCallback implements androidx.activity.result.ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final ArchiveSubListFragment fragment;

    public SubListCallback(ArchiveSubListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadArchives(true);
    }

    @Override
    public void onActivityResult(Object result) {
        // After a result, the reload runs only while the binding exists and is followed by g on
        // the adapter. A refresh skips both the binding check and g.
        if (((androidx.activity.result.ActivityResult) result).t == Activity.RESULT_OK && fragment.binding != null) {
            fragment.loadArchives(true);
            fragment.listAdapter.g();
        }
    }
}
