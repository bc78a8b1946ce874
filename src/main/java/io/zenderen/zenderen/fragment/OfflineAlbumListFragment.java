/*
 * Lists downloaded albums for the logged-in user, or shows an empty state. onCreateView builds the
 * recycler over albumList. onViewCreated queries the local store for the current user number,
 * places the result in a LiveData and hands it to a ResultObserver. showState hides the list and
 * chooses the empty-state picture and text.
 */
package io.zenderen.zenderen.fragment;

import device.DeviceInfo;

import A2.DBUtil;

import adapter.AlbumListAdapter;

import dao.TrackQuery;
import repository.TrackRepositoryProvider;

import databinding.OfflineAlbumListBinding;

import app.listeners.BaseFragment;

import app.zenderen.callbacks.FragmentNavigator;

import bindingutil.BindingInflater;

import app.observers.ResultObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.sql.AppHelper;


import java.util.ArrayList;
import java.util.List;
import io.zenderen.zenderen.R;

public class OfflineAlbumListFragment extends BaseFragment {

    public OfflineAlbumListBinding binding;
    /**
     * Final, so the instance given to the adapter in onCreateView is the only list this fragment
     * ever holds.
     */
    public final ArrayList albumList = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "앨범목록_오프라인", "OfflineAlbumList");

        binding = (OfflineAlbumListBinding) BindingInflater.inflate(inflater, R.layout.fragment_offline_album_list, container, false);
        //레이아웃 설정
        binding.albumRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter receives this same albumList and the fragment, and it is created before
        // onViewCreated runs the query.
        AlbumListAdapter albumListAdapter = new AlbumListAdapter(activity, albumList, this);
        binding.albumRecycler.setAdapter(albumListAdapter);

        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Logged in means both a token and member info are present. Otherwise the LOGOUT empty
        // state is shown and no query runs.
        if (DeviceInfo.hasToken() && DeviceInfo.hasMemberInfo()) { //로그인 했으면 보여줌
            FragmentNavigator repository = albumViewModel.repository;
            LiveData albumLiveData = DeviceInfo.newLiveData(repository);
            int userNo = DeviceInfo.getUserNo();
            TrackRepositoryProvider provider = (TrackRepositoryProvider) repository.localSource;
            TrackQuery query = new TrackQuery(userNo, 0);
            // The query runs through DBUtil.performBlocking before the observer is attached. The
            // result is cast through List to ArrayList, which throws ClassCastException unless it
            // really is an ArrayList.
            albumLiveData.k((ArrayList) (List) DBUtil.performBlocking(provider.database, true, false, query));
            albumLiveData.e(getViewLifecycleOwner(), new ResultObserver(22, this));
        }else
            showState("LOGOUT");
    }

    /**
     * The recycler is hidden first, so the empty layout replaces it for any state. An unknown
     * string keeps the previous image and text, and a null state throws NullPointerException from
     * the String switch.
     */
    public final void showState (String state) {
        binding.albumRecycler.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        switch (state) {
            case "LOGOUT":
                binding.emptyImage.setImageResource(R.drawable.img_empty_login);
                binding.emptyText.setText(
                        getResources().getString(R.string.offline_empty_login)
                );
                break;

            case "NO_ALBUM":
                binding.emptyImage.setImageResource(R.drawable.img_empty_download);
                binding.emptyText.setText(
                        getResources().getString(R.string.offline_empty)
                );
                break;
        }
    }
}
