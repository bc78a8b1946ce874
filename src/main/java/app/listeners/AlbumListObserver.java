/*
 * Serves two steps of the album add-track screen, chosen by mode. Mode 0 takes the local track
 * list, maps each item to a string and joins the strings with commas. It sends the result through
 * albumViewModel.submitReport and observes the reply with a new mode 1 instance. Mode 1 turns that
 * reply into a PlaylistAdapter and shows emptyView only when the reply is empty. In both modes a
 * null list ends in an error toast and no view changes.
 */
package app.listeners;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import actions.DialogDismissAction;
import app.adapter.PlaylistAdapter;
import app.observers.StringMapper;
import io.zenderen.zenderen.R;

import java.util.ArrayList;
import java.util.stream.Collectors;

public final class AlbumListObserver implements androidx.lifecycle.Observer {
    /**
     * 0 selects the local-list step; any other value selects the reply step.
     */
    public final int mode;
    public final AlbumAddTrackFragment fragment;

    public AlbumListObserver(AlbumAddTrackFragment albumAddTrackFragment, int mode) {
        this.mode = mode;
        this.fragment = albumAddTrackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        ArrayList arrayList = (ArrayList) obj;
        switch (mode) {
            case 0:
                AlbumAddTrackFragment albumAddTrackFragment = this.fragment;
                if (arrayList == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(albumAddTrackFragment.activity, albumAddTrackFragment.s().getString(R.string.error_server_empty));
                } else if (!arrayList.isEmpty()) {
                    // If the mapper yields "5" and "7" for two items, joined is "5,7"; a single
                    // item gives no comma.
                    String joined = (String) arrayList.stream().map(new StringMapper(2)).collect(Collectors.joining(","));
                    // The reply is observed with the fragment's t() owner, and the mode 1 observer
                    // holds the same fragment.
                    albumAddTrackFragment.albumViewModel.submitReport(albumAddTrackFragment.activity, joined).e(albumAddTrackFragment.t(), new AlbumListObserver(albumAddTrackFragment, 1));
                } else {
                    // An empty local list sends no request at all and only reveals emptyView.
                    albumAddTrackFragment.binding.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                AlbumAddTrackFragment albumAddTrackFragment2 = this.fragment;
                if (arrayList == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(albumAddTrackFragment2.activity, albumAddTrackFragment2.s().getString(R.string.error_server_empty));
                } else {
                    // A fresh adapter replaces any earlier one on each reply, and each receives
                    // the fragment's selectedIds set.
                    albumAddTrackFragment2.adapter = new PlaylistAdapter(albumAddTrackFragment2.n(), arrayList, albumAddTrackFragment2.selectedIds, new DialogDismissAction(28, albumAddTrackFragment2));
                    albumAddTrackFragment2.binding.recyclerView.setLayoutManager(new LinearLayoutManager(albumAddTrackFragment2.binding.recyclerView.getContext()));
                    albumAddTrackFragment2.binding.recyclerView.setAdapter(albumAddTrackFragment2.adapter);
                    // 0 and 8 are View.VISIBLE and View.GONE, so emptyView shows only when the
                    // reply list is empty.
                    albumAddTrackFragment2.binding.emptyView.setVisibility(arrayList.isEmpty() ? 0 : 8);
                }
                return;
        }
    }
}
