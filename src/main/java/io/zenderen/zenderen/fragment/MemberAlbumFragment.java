/*
 * Shows the member's albums one page at a time. O starts the first load and then attaches a
 * ScrollPaginator. loadAlbums asks the account repository's API for page page of the current
 * member id and routes the reply through a new LiveData to a ResultObserver.
 */
package io.zenderen.zenderen.fragment;

import app.adapter.SimpleListAdapter;

import app.cardentry.ScrollPaginator;

import bindings.FragmentMemberAlbumBinding;

import app.listeners.BaseFragment;

import api.ZenderenApi;

import repository.AccountRepository;

import repository.LiveDataCallback;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.zenderen.zenderen.models.PagingState;

import java.util.ArrayList;

import device.DeviceInfo;

import app.observers.ResultObserver;
import io.zenderen.zenderen.R;

public class MemberAlbumFragment extends BaseFragment {

    public FragmentMemberAlbumBinding binding;
    public SimpleListAdapter adapter;

    public final ArrayList albums = new ArrayList();
    public boolean loading = false;
    /**
     * The page loadAlbums asks for; it starts at 1 and this class never advances it.
     */
    public int page = 1;
    public PagingState memberInfo;

    public MemberAlbumFragment() {
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppHelper.logScreenView(this.activity, "구매앨범", "MemberAlbum");
        this.binding = (FragmentMemberAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_member_album, group, false);
        return this.binding.y;
    }

    @Override
    public final void F() {
        // marks the lifecycle call as handled
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void K() {
        this.a0 = true;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {

        this.loadAlbums();
        this.binding.recyclerView.j(new ScrollPaginator(4, this));
    }

    public final void loadAlbums() {

        // loading is set before the request; this method never sets it back.
        this.loading = true;

        final String memberId = DeviceInfo.getMemberId();
        final AccountRepository repository = this.memberViewModel.repository;
        // Each call builds its own LiveData and ResultObserver, so requests for different pages do
        // not share one stream; LiveDataCallback gets the activity and this LiveData.
        final LiveData liveData = new MutableLiveData();
        ((ZenderenApi) repository.api).getMemberAlbums(memberId, this.page).enqueue(new LiveDataCallback(this.activity, liveData));
        liveData.e(this.t(), new ResultObserver(16, this));
    }
}
