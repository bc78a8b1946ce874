/*
 * Shows the member's bookmark list, fetched page by page with the access token through
 * memberViewModel's repository API. Q clears items, starts the first request and attaches a
 * PagingScrollListener; each response goes to a ResultObserver on this fragment.
 */
package io.zenderen.zenderen.fragment;

import listeners.ResultObserver;

import adapters.BookmarkAdapter;

import settings.AppSettings;

import bindings.FragmentMemberBookmarkBinding;

import app.listeners.BaseFragment;
import fragments.PagingScrollListener;

import api.ApiService;

import app.viewmodel.AuthViewModel;

import repository.AccountRepository;

import repository.ResultCallback;

import auth.LoginManager;

import util.NMZUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingUtil;

import io.zenderen.zenderen.models.BookmarkResult;

import java.util.ArrayList;
import io.zenderen.zenderen.R;

public class MemberBookmarkFragment extends BaseFragment {
    public FragmentMemberBookmarkBinding binding;
    public BookmarkAdapter listAdapter;
    public BookmarkResult bookmarkData;

    public final ArrayList items = new ArrayList<>();
    public boolean isLoading;
    public int page;

    public MemberBookmarkFragment() {
        isLoading = false;
        page = 1;
        AppSettings.getInstance();
    }

    @Override
    public final View F(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NMZUtil.setupGoogleAnalytics(activity, "즐겨찾기", "MemberBookmark");

        binding = (FragmentMemberBookmarkBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_member_bookmark, container, false, null);

        return binding.y;
    }

    @Override
    public final void H() {
        super.H();

        binding = null;
    }

    @Override
    public final void Q(View view, Bundle savedInstanceState) {

        // Only items is cleared here; page keeps its current value for the request below.
        items.clear();

        // 데이터 Fetch
        loadBookmarks();

        // Attached after the first request has already started.
        binding.recyclerBookmarks.j(new PagingScrollListener(4, this));

    }


    /**
     * Unlike the archive lists, the page number itself is sent, not an offset; the call is wrapped
     * in a ResultCallback with activity, the LiveData and false.
     */
    public final void loadBookmarks() {
        isLoading = true;
        AuthViewModel viewModel = this.memberViewModel;
        int currentPage = page;
        AccountRepository repository = viewModel.repository;
        LiveData liveData = new LiveData();
        String token = LoginManager.getAccessToken();
        ((ApiService) repository.api).getBookmarkList(token, currentPage).enqueue(new ResultCallback(activity, liveData, false));
        liveData.e(u(), new ResultObserver(17, this));

    }
}
