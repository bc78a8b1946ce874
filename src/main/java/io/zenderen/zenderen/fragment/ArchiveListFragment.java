/*
 * Shows the archive feed in one of two tabs, a vertical list or a staggered grid, both backed by
 * the same items list. Q builds the tabs, divider, adapters, scroll and click listeners and the
 * sort label, then calls fetchArchives. fetchArchives requests 30 entries per page at offset (page
 * - 1) * 30 and hands the result to an ArchiveResultObserver. refreshList reads archivePage,
 * switches between list, grid and empty state, trims or extends the visible adapter's range and
 * saves the selected tab to AppSettings. B turns images returned for request code 8000 into string
 * URIs and starts ArchiveUploadActivity through uploadLauncher, while requestStoragePermission
 * chooses between an image-only pick request and a storage permission prompt.
 */
package io.zenderen.zenderen.fragment;

import listeners.PermissionResultListener;
import listeners.ArchiveTabListener;

import adapters.ArchiveGridAdapter;
import adapters.ArchiveListAdapter;

import settings.AppSettings;

import decorations.GridSpacingDecoration;

import bindings.FragmentArchiveListBinding;

import fragments.ArchiveClickListener;
import fragments.ArchiveListCallback;
import fragments.ArchiveResultObserver;
import fragments.ArchiveScrollListener;
import app.listeners.BaseFragment;

import util.NMZUtil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import androidx.activity.result.PickVisualMediaRequest;

import androidx.activity.result.contract.ActivityResultContract;

import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.models.ArchivePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import androidx.activity.result.ActivityResultLauncher;
import io.zenderen.zenderen.R;

public class ArchiveListFragment extends BaseFragment {
    /**
     * Static, so shared by every instance; Q refills them so that index i of sortKeys holds a sort
     * type and index i of sortLabels its display label.
     */
    public static final ArrayList sortKeys = new ArrayList<>();
    public static final ArrayList sortLabels = new ArrayList<>();
    public FragmentArchiveListBinding binding;
    public ArchiveListAdapter listAdapter;
    public ArchiveGridAdapter gridAdapter;
    public ArchivePage archivePage;
    public final String[] tabTitles = {"리스트뷰", "그리드뷰"};
    /**
     * sortTypes[i] pairs with the label resource tabTitleIds[i]: "date" with sort_newest, "like"
     * with sort_popular.
     */
    public final String[] sortTypes = {"date", "like"};
    public final int[] tabTitleIds = {R.string.sort_newest, R.string.sort_popular};
    /**
     * Index 0 is the list tab and index 1 the grid tab, matching the tabPosition checks in
     * refreshList.
     */
    public final int[] tabIconIds = {R.drawable.ic_tab_list, R.drawable.ic_tab_grid};
    /**
     * One list shared by listAdapter and gridAdapter, so switching tabs needs no copying;
     * refreshList trims it from the front.
     */
    public final ArrayList items = new ArrayList<>();
    public String sortType;
    public int tabPosition;
    public boolean isLoading;
    /**
     * When set, the next page-1 refreshList that trims nothing calls d() on the visible adapter
     * and clears the flag.
     */
    public boolean needsReset;
    /**
     * 1-based page number; page n starts at offset (n - 1) * 30, e.g. page 3 starts at 60.
     */
    public int page;
    public final ActivityResultLauncher uploadLauncher;
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Starts from the sort type and tab position saved in AppSettings, on page 1 with nothing
     * loading, and registers both launchers once per instance; each gets an ArchiveListCallback on
     * this fragment, told apart by its second argument.
     */
    public ArchiveListFragment() {
        sortType = AppSettings.getInstance().archiveSortType;
        tabPosition = AppSettings.getInstance().archiveTabPosition;
        isLoading = false;
        needsReset = false;
        page = 1;
        uploadLauncher = registerForActivityResult(new ArchiveListCallback(this, 1), new ActivityResultContract(5));
        permissionLauncher = registerForActivityResult(new ArchiveListCallback(this, 2), new ActivityResultContract(1));
    }

    /**
     * Always passes the result to super.B first, then acts only on request code 8000 with
     * RESULT_OK.
     */
    @Override
    public final void B(int requestCode, int resultCode, Intent data) {
        super.B(requestCode, resultCode, data);

        if (requestCode == 8000 && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = data.getParcelableArrayListExtra("extra_result_selection");

            // Start ArchiveUploadActivity when the list of images is > 0
            if (uris.size() > 0) {
                // Each Uri is converted with toString because the extra is sent as a string list
                // under "list_uri".
                ArrayList<String> imageUris = new ArrayList<>();

                for (Uri uri : uris) {
                    imageUris.add(uri.toString());
                }

                Intent archiveUpload = new Intent(activity, ArchiveUploadActivity.class);
                archiveUpload.putStringArrayListExtra("list_uri", imageUris);
                // FLAG_GRANT_READ_URI_PERMISSION lets ArchiveUploadActivity read the content
                // behind the passed URIs.
                archiveUpload.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Sent through uploadLauncher, whose callback is the ArchiveListCallback built
                // with 1 in the constructor.
                uploadLauncher.a(archiveUpload);
            }
        }
    }

    /**
     * Logs the screen with NMZUtil.setupGoogleAnalytics, inflates fragment_archive_list without
     * attaching it to container, keeps the binding for the other methods and returns binding.y.
     */
    @Override
    public final View F(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NMZUtil.setupGoogleAnalytics(activity, "아카이브목록", "ArchiveList");

        binding = (FragmentArchiveListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_archive_list, container, false, null);

        return binding.y;
    }

    /**
     * binding is nulled after super.H(), which is why refreshList returns early when binding is
     * null.
     */
    @Override
    public final void H() {
        super.H();
        binding = null;
    }

    /**
     * Order matters here: each tab must be added before i(...) looks it up, and fetchArchives runs
     * last, after both adapters and the sort label are set up.
     */
    @Override
    public final void Q(View view, Bundle savedInstanceState) {

        // 탭 셋업
        for (int i=0; i<tabIconIds.length; i++) {
            TabLayout tabLayout = binding.tabLayout;
            // Each pass creates a tab, gives it the drawable tabIconIds[i], adds it, then looks it
            // up again by index to tint that same drawable.
            TabLayout.Tab tab = tabLayout.j();
            // 탭 아이콘 지정 후 탭 뷰 갱신
            tab.a = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, tabIconIds[i]);
            TabLayout parent = tab.f;
            if (parent.T == 1 || parent.W == 2) {
                parent.p(true);
            }
            TabLayout.TabView tabView = tab.g;
            if (tabView != null) {
                tabView.d();
            }
            tabLayout.b(tab);
            TabLayout.Tab findTab = binding.tabLayout.i(i);
            Objects.requireNonNull(findTab);
            Drawable icon = findTab.a;
            Objects.requireNonNull(icon);
            // Despite its name, stringId holds a color resource: tab_selected for the position
            // saved in AppSettings, tab_unselected otherwise; with saved position 1, the list icon
            // gets tab_unselected and the grid icon tab_selected.
            int stringId = AppSettings.getInstance().archiveTabPosition == i ? R.color.tab_selected : R.color.tab_unselected;
            NMZUtil.setTintColor(stringId, activity, icon);
        }

        // Looks up the saved position only after all tabs are added, so index 0 or 1 resolves to
        // an existing tab.
        binding.tabLayout.i(AppSettings.getInstance().archiveTabPosition).a();

        binding.tabLayout.a(new ArchiveTabListener(3, this));

        // 탭 사이 분리선 셋업
        LinearLayout layout = (LinearLayout) binding.tabLayout.getChildAt(0);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A 1 x 1 px shape filled with archive_tab_background serves as the divider, drawn only
        // between tabs, with 50 px of divider padding.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(androidx.core.content.ContextCompat.getColor(activity, R.color.archive_tab_background));
        drawable.setSize(1, 1);
        layout.setDividerPadding(50);
        layout.setDividerDrawable(drawable);

        // 6 dp is converted to pixels, e.g. 18 px at density 3.0, and this decoration is added
        // only to the grid.
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration((int) NMZUtil.dpToPx(activity, 6.0f));

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager();
        layoutManager.r1();

        // Pull-to-refresh goes to the same ArchiveListCallback class, here with 0 as its second
        // argument.
        binding.swipeRefresh.setOnRefreshListener(new ArchiveListCallback(this, 0));

        // Both adapters receive the same items list and uploadLauncher; only the list adapter also
        // gets archiveViewModel.
        listAdapter = new ArchiveListAdapter(activity, items, this, archiveViewModel);
        listAdapter.launcher = uploadLauncher;
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(binding.recyclerList.getContext()));
        binding.recyclerList.setAdapter(listAdapter);

        gridAdapter = new ArchiveGridAdapter(activity, items, this);
        gridAdapter.launcher = uploadLauncher;
        binding.recyclerGrid.setLayoutManager(layoutManager);
        binding.recyclerGrid.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.recyclerGrid.setAdapter(gridAdapter);

        // Each RecyclerView gets its own ArchiveScrollListener, told apart by 0 for the list and 1
        // for the grid.
        binding.recyclerList.j(new ArchiveScrollListener(this, 0));

        binding.recyclerGrid.i(itemDecoration);
        binding.recyclerGrid.j(new ArchiveScrollListener(this, 1));

        binding.buttonUpload.setOnClickListener(new ArchiveClickListener(this, 0));

        // 최신순 스트링 "date" 구성
        // 인기순 스트링 "like" 구성
        // The lists are static and this runs on every view creation, so they are cleared first.
        sortKeys.clear();
        sortLabels.clear();
        // Keys and labels are appended in step, so index i of both lists refers to sortTypes[i];
        // if sortType matches neither key, textSort keeps its layout text.
        for (int i=0; i<2; i++) {
            sortKeys.add(sortTypes[i]);
            sortLabels.add(activity.getResources().getString(tabTitleIds[i]));
            if (sortTypes[i].equals(sortType)) binding.textSort.setText((CharSequence) sortLabels.get(i));
        }

        binding.textSort.setOnClickListener(new ArchiveClickListener(this, 1));

        // 데이터 Fetch
        fetchArchives(false);

    }


    /**
     * true hides the empty layout and enables pull-to-refresh but leaves the RecyclerViews'
     * visibility to refreshList; false shows the empty layout, hides both lists and disables
     * pull-to-refresh.
     */
    public final void updateListVisibility(boolean isData) {
        if (isData) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.swipeRefresh.setEnabled(true);
        } else {

            // The bottom margin lifts the empty message above the navigation bar plus the theme's
            // action bar height, e.g. 126 px + 147 px gives 273 px; if actionBarSize does not
            // resolve, only the navigation bar counts.
            int actionBarHeight = 0;
            TypedValue tv = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, s().getDisplayMetrics());

            NMZUtil.setMargins(binding.layoutEmptyContent, 0, 0, 0, NMZUtil.getNavigationBarHeight(activity) + actionBarHeight);

            binding.textEmpty.setText(s().getString(R.string.archive_empty_all));
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.recyclerList.setVisibility(View.GONE);
            binding.recyclerGrid.setVisibility(View.GONE);
            binding.swipeRefresh.setEnabled(false);
        }
    }


    /**
     * Needs archivePage already set, since its totalCount is read; returns at once when binding is
     * null.
     */
    public final void refreshList(boolean isInit) {
        if (binding == null) return;

        // The position comes from the TabLayout rather than the tabPosition field, and is saved so
        // the next instance opens on the same tab.
        tabPosition = binding.tabLayout.getSelectedTabPosition();
        AppSettings.getInstance().archiveTabPosition = tabPosition;

        // A totalCount of 0 switches to the empty state.
        updateListVisibility(archivePage.totalCount > 0);

        binding.recyclerList.setVisibility(tabPosition == 0 ? View.VISIBLE : View.GONE);
        binding.recyclerGrid.setVisibility(tabPosition == 1 ? View.VISIBLE : View.GONE);

        if (page == 1) {
            // The layoutGridTop header is shown only on page 1 of the grid tab.
            binding.layoutGridTop.setVisibility(tabPosition == 1 ? View.VISIBLE : View.GONE);

            if (!isInit) {
                // Keeps at most the last 30 items, or fewer if totalCount is smaller, and passes
                // the visible adapter (0, posStart), the number dropped from the front.
                int cnt = Math.min(30, archivePage.totalCount);
                int posStart = items.size() - cnt;
                if (items.size() > cnt) {
                    // Removing from the highest index down keeps the remaining indexes stable;
                    // e.g. 45 items and totalCount 100 give cnt 30, removal of indexes 14 to 0,
                    // and posStart 15.
                    for (int i = items.size() - cnt - 1; i >= 0; i--) {
                        items.remove(i);
                    }

                    switch (tabPosition) {
                        case 0:
                            listAdapter.g(0, posStart);
                            break;
                        case 1:
                            gridAdapter.g(0, posStart);
                            break;
                    }
                } else if (needsReset) {
                    // Cleared first, so each setting of needsReset leads to a single d() call.
                    needsReset = false;
                    switch (tabPosition) {
                        case 0:
                            listAdapter.d();
                            break;
                        case 1:
                            gridAdapter.d();
                            break;
                    }
                }
            }
        } else {
            // Later pages pass the start index (page - 1) * 30 and the count of items from there
            // on; e.g. page 2 with 48 items passes 30 and 18.
            switch (tabPosition) {
                case 0:
                    listAdapter.f((page - 1) * 30, items.size() - (page - 1) * 30);
                    break;
                case 1:
                    gridAdapter.f((page - 1) * 30, items.size() - (page - 1) * 30);
                    break;
            }
        }
    }


    /**
     * Marks loading, shows the progress bar only for a refresh, and requests offset (page - 1) *
     * 30, e.g. page 2 gives 30; the sort comes from AppSettings.archiveSortType, not the sortType
     * field, and isRefresh goes to the ArchiveResultObserver that receives the result.
     */
    public final void fetchArchives(boolean isRefresh) {
        isLoading = true;

        if (isRefresh) binding.progressBar.setVisibility(View.VISIBLE);

        archiveViewModel.getArchives((page -1) * 30, AppSettings.getInstance().archiveSortType)
                .e(u(), new ArchiveResultObserver(this, isRefresh, 0));

    }

    public final void requestStoragePermission() {
        // The launcher path needs both API 30 (R) or newer and ActivityResultContract.isPhotoPickerAvailable(activity). Otherwise
        // READ_EXTERNAL_STORAGE is requested with the three strings below, and the outcome goes to
        // PermissionResultListener.
        if (ActivityResultContract.isPhotoPickerAvailable(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The image-only request goes through permissionLauncher, whose callback is the
            // ArchiveListCallback built with 2.
            PickVisualMediaRequest request = new PickVisualMediaRequest();
            request.mediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
            permissionLauncher.a(request);
        } else {
            com.gun0912.tedpermission.PermissionBuilder permission = new com.gun0912.tedpermission.PermissionBuilder();
            permission.b = new PermissionResultListener(3, this);
            permission.d = s().getString(R.string.permission_photo_message);
            permission.e = s().getString(R.string.permission_denied_message);
            permission.f = s().getString(R.string.permission_settings);
            permission.c = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            permission.check();
        }
    }

}
