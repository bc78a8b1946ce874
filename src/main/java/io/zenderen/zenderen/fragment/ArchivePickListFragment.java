/*
 * Lists pick archives, 10 per page, either for all artists or for one artist chosen from a filter
 * list, with a sort label that switches between date and like. Q fills the sort lists and asks
 * archiveViewModel for the filter entries, whose result goes to a PickResultObserver. loadArchives
 * records the chosen artist, optionally clears the list and restarts at page 1, and queries the
 * repository's API directly, with the access token when logged in. updateCount shows the formatted
 * total, trims page 1 and clears isLoading.
 */
package io.zenderen.zenderen.fragment;

import listeners.SortClickListener;

import adapters.ArchiveListAdapter;

import bindings.FragmentArchivePickListBinding;

import app.listeners.BaseFragment;
import fragments.PickLauncherCallback;
import fragments.PickResultObserver;

import repository.LiveDataCallback;

import viewmodels.ArchiveViewModel;

import data.ArchiveRepository;

import api.ApiService;

import auth.LoginManager;

import util.NMZUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingUtil;

import androidx.activity.result.contract.ActivityResultContract;

import io.zenderen.zenderen.models.ArchiveFilter;
import io.zenderen.zenderen.models.ArchivePage;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import androidx.activity.result.ActivityResultLauncher;
import io.zenderen.zenderen.R;

public class ArchivePickListFragment extends BaseFragment {
    /**
     * Static and shared by every instance; refilled in Q so that index i of both lists refers to
     * sortTypes[i].
     */
    public static final ArrayList sortKeys = new ArrayList<>();
    public static final ArrayList sortLabels = new ArrayList<>();
    public FragmentArchivePickListBinding binding;
    /**
     * Entries are read as ArchiveFilter; loadArchives maps an artistNo to its position here.
     */
    public ArrayList filterItems;
    public ArchiveListAdapter listAdapter;
    public ArchivePage archivePage;
    public final String[] sortTypes = {"date", "like"};
    public final int[] sortLabelIds = {R.string.sort_newest, R.string.sort_popular};
    public final ArrayList items = new ArrayList<>();
    /**
     * Starts on "date" rather than on a saved setting.
     */
    public String sortType = sortTypes[0];
    /**
     * 0 means no artist filter; any other value is an ArchiveFilter.artistNo.
     */
    public int selectedId = 0;
    /**
     * 0 for all artists, else the 1-based position of the matching filter, so filterItems index k
     * becomes k + 1.
     */
    public int selectedIndex = 0;
    public boolean isLoading = false;
    public int page = 1;

    /**
     * Registered when the instance is built, with a PickLauncherCallback on this fragment.
     */
    public final ActivityResultLauncher launcher =
            registerForActivityResult(new PickLauncherCallback(this), new ActivityResultContract(5));

    @Override
    public final View F(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NMZUtil.setupGoogleAnalytics(activity, "아카이브_아티스트픽", "ArchivePickList");

        binding = (FragmentArchivePickListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_archive_pick_list, container, false, null);

        return binding.y;
    }

    @Override
    public final void H() {
        super.H();
        binding = null;
    }

    /**
     * Unlike the other archive lists, Q sends no archive request itself; it only requests the
     * filters with sortType and true.
     */
    @Override
    public final void Q(View view, Bundle savedInstanceState) {

        // 최신순 스트링 "date" 구성
        // 인기순 스트링 "like" 구성
        // The lists are static and this runs on every view creation, so they are cleared first.
        sortKeys.clear();
        sortLabels.clear();
        for (int i=0; i<2; i++) {
            sortKeys.add(sortTypes[i]);
            sortLabels.add(activity.getResources().getString(sortLabelIds[i]));
            if (sortTypes[i].equals(sortType)) binding.textSort.setText((CharSequence) sortLabels.get(i));
        }

        binding.textSort.setOnClickListener(new SortClickListener(12, this));

        archiveViewModel.getArchiveFilters(sortType, true).e(u(), new PickResultObserver(this, 0));
    }

    /**
     * Returns once the view is gone; totalCount is shown with US grouping, e.g. 12345 becomes
     * "12,345".
     */
    public final void updateCount() {
        if (binding == null) return;
        binding.textCount.setText(NumberFormat.getInstance(Locale.US).format(archivePage.totalCount));

        if (page == 1) {
            // On page 1 keeps only the last min(10, totalCount) items; e.g. 14 items and
            // totalCount 50 remove indexes 3 to 0, highest first, and report 4 as removeCnt.
            int cnt = Math.min(10, archivePage.totalCount);

            if (page == 1) {
                if (items.size() > cnt) {
                    int removeCnt = items.size() - cnt;
                    for (int i = items.size() - cnt - 1; i >= 0; i--) {
                        items.remove(i);
                    }
                    listAdapter.g(0, removeCnt);
                }
            }
        }
        // isLoading goes back to false here, after d() on the adapter.
        listAdapter.d();
        isLoading = false;
    }

    /**
     * artistId 0 queries all artists and any other value one artist; isInit empties the list and
     * restarts at page 1 before the request.
     */
    public final void loadArchives (int artistId, boolean isInit)
    {
        selectedId = artistId;

        if (artistId == 0) selectedIndex = 0; else {
            // If no filter matches, selectedIndex keeps its previous value; with duplicate
            // artistNo values the last match wins.
            for (int i = 1; i <= filterItems.size(); i++) {
                if (artistId == ((ArchiveFilter)filterItems.get(i-1)).artistNo) {
                    selectedIndex = i;
                }
            }
        }

        // 초기화 요청 시 목록을 비우고 1페이지부터 다시 조회
        if (isInit) {
            // With no adapter yet, only page is reset.
            if (listAdapter != null) {
                int itemCnt = items.size();
                items.clear();
                listAdapter.g(0, itemCnt);
            }
            page = 1;
        }

        isLoading = true;

        if (artistId == 0) {
            ArchiveViewModel viewModel = this.archiveViewModel;
            String sort = sortType;
            // Offset is (page - 1) * 10, e.g. page 3 gives 20, and 10 entries are asked for.
            int offset = (page - 1) * 10;
            ArchiveRepository repository = viewModel.repository;
            LiveData liveData = new LiveData();
            LiveDataCallback callback = new LiveDataCallback(liveData, 1);
            // 로그인 상태면 토큰을 포함해 요청
            if (LoginManager.isLoggedIn() && LoginManager.hasAccessToken()) {
                String token = LoginManager.getAccessToken();
                ((ApiService) repository.api).getPickArchivesWithToken(token, true, sort, offset, 10).enqueue(callback);
            } else {
                ((ApiService) repository.api).getPickArchives(sort, true, offset, 10).enqueue(callback);
            }
            // Each call delivers through its own new LiveData, observed with a PickResultObserver
            // whose second argument is 1 here and 2 in the artist branch.
            liveData.e(u(), new PickResultObserver(this, 1));
        } else {
            ArchiveViewModel viewModel = this.archiveViewModel;
            // Taken from selectedId, which was just set from artistId.
            int artistNo = selectedId;
            String sort = sortType;
            int offset = (page - 1) * 10;
            ArchiveRepository repository = viewModel.repository;
            LiveData liveData = new LiveData();
            LiveDataCallback callback = new LiveDataCallback(liveData, 1);
            // 로그인 상태면 토큰을 포함해 요청
            if (LoginManager.isLoggedIn() && LoginManager.hasAccessToken()) {
                String token = LoginManager.getAccessToken();
                ((ApiService) repository.api).getArtistPickArchivesWithToken(token, true, artistNo, sort, offset, 10).enqueue(callback);
            } else {
                ((ApiService) repository.api).getArtistPickArchives(sort, true, artistNo, offset, 10).enqueue(callback);
            }
            liveData.e(u(), new PickResultObserver(this, 2));
        }
    }
}
