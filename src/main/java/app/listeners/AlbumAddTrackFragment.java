/*
 * Loads the current device's stored tracks into the add-to-album list and hands them to
 * AlbumListObserver in mode 0. That observer either sends the track list through albumViewModel or
 * shows emptyView. The mode 1 observer then builds the PlaylistAdapter. D must run before O,
 * because both observer modes read the binding that D stores.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.PlaylistAdapter;
import local.TrackDao;
import dao.TrackQuery;
import repository.TrackRepositoryProvider;
import app.databinding.TrackListBinding;
import device.DeviceInfo;
import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;
import io.zenderen.zenderen.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AlbumAddTrackFragment extends BaseFragment {
    public TrackListBinding binding;
    public PlaylistAdapter adapter;
    /**
     * Given to every PlaylistAdapter that the observer builds, so the fragment and the adapter see
     * the same selection set.
     */
    public final HashSet selectedIds = new HashSet<>();

    // 1. 레이아웃 생성
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = TrackListBinding.layoutId;
        // The binding is kept in the field before its y view is returned as the fragment view.
        // attachToRoot is false, so the fragment manager adds the view itself.
        return (this.binding = (TrackListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, TrackListBinding.layoutId, container, false)).y;
    }
    // 2. 초기 데이터 기동
    @Override
    public final void O(View view, Bundle savedInstanceState) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        androidx.recyclerview.widget.RecyclerView.LayoutParams layoutParams = new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2);
        this.binding.recyclerView.setLayoutParams(layoutParams);
        TrackRepositoryProvider trackRepository = deviceViewModel.trackRepository;
        androidx.lifecycle.LiveData mediatorLiveData = new androidx.lifecycle.MutableLiveData();
        int currentId = DeviceInfo.currentId();
        TrackDao dao = (TrackDao) trackRepository.dao;
        TrackQuery query = new TrackQuery(currentId, 13);
        // The query runs synchronously, and its result is stored through k before e attaches the
        // mode 0 observer with t() as owner.
        mediatorLiveData.k((ArrayList) (List) A2.DBUtil.performBlocking((AppDatabase_Impl) dao.database, true, false, query));
        mediatorLiveData.e(t(), new AlbumListObserver(this, 0));
        // Only a MyAlbumAddTrackActivity host is told that setup has finished; other hosts get no
        // callback.
        if (n() instanceof MyAlbumAddTrackActivity) ((MyAlbumAddTrackActivity) n()).onFragmentReady();
    }
}
