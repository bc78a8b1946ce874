/*
 * Shows one archive list chosen by the "viewtype" argument: archives with a tag, the ones the
 * member liked, the member's own, or an artist's. Q sets the title from the arguments, fills the
 * sort lists, builds the adapter over the items list, attaches pull-to-refresh and a paging scroll
 * listener, then calls loadArchives. loadArchives requests 10 entries at offset (page - 1) * 10
 * from the repository API for the current viewType and routes every result to one
 * ArchiveResultObserver. updateListVisibility switches between the list and an empty message
 * worded per type.
 */
package io.zenderen.zenderen.fragment;

import listeners.SortClickListener;

import adapters.ArchiveListAdapter;

import bindings.FragmentArchiveSubListBinding;

import fragments.ArchiveResultObserver;
import app.listeners.BaseFragment;
import fragments.PagingScrollListener;
import fragments.SubListCallback;

import repository.LiveDataCallback;

import viewmodels.ArchiveViewModel;

import data.ArchiveRepository;

import api.ApiService;

import auth.LoginManager;

import util.NMZUtil;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import androidx.activity.result.contract.ActivityResultContract;

import io.zenderen.zenderen.models.ArchivePage;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import io.zenderen.zenderen.R;

public class ArchiveSubListFragment extends BaseFragment {
    /**
     * Static and shared by all instances; rebuilt in Q.
     */
    public static final ArrayList sortKeyList = new ArrayList<>();
    public static final ArrayList sortLabels = new ArrayList<>();
    public FragmentArchiveSubListBinding binding;
    public ArchiveListAdapter listAdapter;
    public ArchivePage archivePage;
    /**
     * viewType picks the request in loadArchives and the empty text; searchText is set only for
     * TAG.
     */
    public String viewType, searchText;
    /**
     * Set only for ARTIST.
     */
    public int artistNo;
    public final String[] sortKeys = {"date", "like"};
    public final int[] sortLabelIds = {R.string.sort_newest, R.string.sort_popular};
    public final ArrayList items = new ArrayList<>();
    public String sortType = sortKeys[0];
    public boolean isLoading = false;
    public int page = 1;
    /**
     * true until the first Q of this instance, so only that first call clears the list and
     * restarts at page 1.
     */
    public boolean isFirstLoad = true;

    public final ActivityResultLauncher launcher =
            registerForActivityResult(new SubListCallback(this), new ActivityResultContract(5));

    @Override
    public final View F(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NMZUtil.setupGoogleAnalytics(activity, "아카이브_서브목록", "ArchiveSubList");

        binding = (FragmentArchiveSubListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_archive_sub_list, container, false, null);

        return binding.y;
    }

    @Override
    public final void H() {
        super.H();
        binding = null;
    }

    @Override
    public final void Q(View view, Bundle savedInstanceState) {
        // "viewtype" must be present in these arguments, since switching on a null String throws
        // NullPointerException; an unknown value leaves the title as laid out and makes
        // loadArchives send nothing.
        Bundle args = A;

        viewType = args.getString("viewtype");

        switch (viewType) {
            case "TAG":
                searchText = args.getString("searchText");
                // The tag is shown with a leading #, e.g. "cat" becomes "#cat".
                binding.textTitle.setText("#" + searchText);
                break;
            case "LIKE":
                binding.textTitle.setText(s().getString(R.string.archive_title_liked));
                break;
            case "MINE":
                binding.textTitle.setText(s().getString(R.string.archive_title_mine));
                break;
            case "ARTIST":
                // The number is kept for the ARTIST request; the name is used only as the title.
                artistNo = args.getInt("artistNo");
                binding.textTitle.setText(args.getString("artistName"));
                break;
            default:
                break;
        }

        // 최신순 스트링 "date" 구성
        // 인기순 스트링 "like" 구성
        // The lists are static and this runs on every view creation, so they are cleared first.
        sortKeyList.clear();
        sortLabels.clear();
        for (int i=0; i<2; i++) {
            // Keys and labels are appended together, so index i of sortKeyList and sortLabels both
            // refer to sortKeys[i].
            sortKeyList.add(sortKeys[i]);
            sortLabels.add(activity.getResources().getString(sortLabelIds[i]));
            if (sortKeys[i].equals(sortType)) binding.textSort.setText((CharSequence) sortLabels.get(i));
        }

        // SortClickListener with 13 handles taps on the sort label.
        binding.textSort.setOnClickListener(new SortClickListener(13, this));

        // A new adapter is made on each view creation, but items is the same list, so loaded
        // entries carry over to the new view.
        listAdapter = new ArchiveListAdapter(activity, items, this, archiveViewModel);
        listAdapter.launcher = launcher;
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(binding.recyclerList.getContext()));
        binding.recyclerList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.recyclerList.setAdapter(listAdapter);

        // The same SubListCallback class serves both pull-to-refresh and the launcher.
        binding.swipeRefresh.setOnRefreshListener(new SubListCallback(this));

        binding.recyclerList.j(new PagingScrollListener(2, this));

        // Later view creations pass false, so they keep items and page and fetch at the current
        // offset without clearing.
        loadArchives(isFirstLoad);
        isFirstLoad = false;
    }


    /**
     * Unlike ArchiveListFragment, true also makes recyclerList visible.
     */
    public final void updateListVisibility(boolean isData) {
        if (isData) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setEnabled(true);
        } else {
            // Bottom margin is the navigation bar height plus the action bar height, or just the
            // navigation bar if actionBarSize does not resolve.
            int actionBarHeight = 0;
            TypedValue tv = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, s().getDisplayMetrics());

            NMZUtil.setMargins(binding.layoutEmptyContent, 0, 0, 0, NMZUtil.getNavigationBarHeight(activity) + actionBarHeight);

            // Only LIKE and MINE set a message; TAG and ARTIST keep textEmpty as it is.
            switch (viewType) {
                case "LIKE":
                    binding.textEmpty.setText(s().getString(R.string.archive_empty_liked));
                    break;
                case "MINE":
                    binding.textEmpty.setText(s().getString(R.string.archive_empty_mine));
                    break;
                default:
                    break;
            }

            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.recyclerList.setVisibility(View.GONE);
            binding.swipeRefresh.setEnabled(false);
        }
    }


    /**
     * isRefresh restarts at page 1 and empties items, calling g() on the adapter after the clear;
     * the adapter must already exist, which Q ensures by creating it first.
     */
    public final void loadArchives(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            items.clear();
            listAdapter.g();
        }

        isLoading = true;

        // One observer, given isRefresh, handles the result of whichever branch runs.
        ArchiveResultObserver observer = new ArchiveResultObserver(this, isRefresh, 1);

        switch (viewType) {
            case "TAG": {
                ArchiveViewModel viewModel = this.archiveViewModel;
                String text = searchText;
                String sort = sortType;
                // Offset is (page - 1) * 10, e.g. page 4 gives 30; each request asks for 10
                // entries.
                int offset = (page - 1) * 10;
                ArchiveRepository repository = viewModel.repository;
                LiveData liveData = new LiveData();
                LiveDataCallback callback = new LiveDataCallback(liveData, 1);
                // 로그인 상태면 토큰을 포함해 요청
                if (LoginManager.isLoggedIn() && LoginManager.hasAccessToken()) {
                    String token = LoginManager.getAccessToken();
                    ((ApiService) repository.api).getTagArchivesWithToken(token, text, sort, offset, 10).enqueue(callback);
                } else {
                    ((ApiService) repository.api).getTagArchives(text, sort, offset, 10).enqueue(callback);
                }
                liveData.e(u(), observer);
                break;
            }
            // LIKE and MINE always pass LoginManager.getAccessToken() with no login check, whereas
            // TAG and ARTIST fall back to the tokenless call when not logged in or without a
            // token.
            case "LIKE": {
                ArchiveViewModel viewModel = this.archiveViewModel;
                String sort = sortType;
                int offset = (page - 1) * 10;
                ArchiveRepository repository = viewModel.repository;
                LiveData liveData = new LiveData();
                LiveDataCallback callback = new LiveDataCallback(liveData, 1);
                String token = LoginManager.getAccessToken();
                ((ApiService) repository.api).getLikedArchives(token, true, sort, offset, 10).enqueue(callback);
                liveData.e(u(), observer);
                break;
            }
            case "MINE": {
                ArchiveViewModel viewModel = this.archiveViewModel;
                String sort = sortType;
                int offset = (page - 1) * 10;
                ArchiveRepository repository = viewModel.repository;
                LiveData liveData = new LiveData();
                LiveDataCallback callback = new LiveDataCallback(liveData, 1);
                String token = LoginManager.getAccessToken();
                ((ApiService) repository.api).getMyArchives(token, true, sort, offset, 10).enqueue(callback);
                liveData.e(u(), observer);
                break;
            }
            case "ARTIST": {
                ArchiveViewModel viewModel = this.archiveViewModel;
                int artist = artistNo;
                String sort = sortType;
                int offset = (page - 1) * 10;
                ArchiveRepository repository = viewModel.repository;
                LiveData liveData = new LiveData();
                LiveDataCallback callback = new LiveDataCallback(liveData, 1);
                // 로그인 상태면 토큰을 포함해 요청
                if (LoginManager.isLoggedIn() && LoginManager.hasAccessToken()) {
                    String token = LoginManager.getAccessToken();
                    ((ApiService) repository.api).getArtistArchivesWithToken(token, artist, sort, offset, 10).enqueue(callback);
                } else {
                    ((ApiService) repository.api).getArtistArchives(artist, sort, offset, 10).enqueue(callback);
                }
                liveData.e(u(), observer);
                break;
            }
            // Any other viewType sends no request.
            default:
                break;
        }
    }
}
