/*
 * Shows the signed-in member's albums as a paged list, or a banner list when there is no verified
 * member, with two tabs that switch between a snapping list view and a banner view. Each request
 * goes through the album view model's repository. Its reply lands in a new live data object, which
 * is paired with the view owner and an AlbumListObserver built with this fragment. The public
 * albums list and paging fields are the state that these helpers and the click and tab listeners
 * share with the fragment. On each resume, pending like and play counts stored in AppPreferences
 * are applied to matching rows.
 */
package io.zenderen.zenderen.fragment;

import session.DeviceInfo;

import app.observers.DialogDismissListener;
import app.observers.InfoDialogCloseListener;
import listeners.AlbumTabListener;

import adapters.AlbumAdapter;

import config.AppPreferences;
import common.PlayerUtils;
import app.preferences.PreferenceStore;

import app.cardentry.GravitySnapHelper;
import app.cardentry.ScrollPaginator;

import databinding.AlbumListBinding;

import snap.SnapScrollListener;

import support.AlbumAudioObserver;
import support.AlbumDetailClickListener;
import app.listeners.AlbumListClickListener;
import support.AlbumListObserver;
import support.AlbumListener;
import app.listeners.BaseFragment;

import app.zenderen.callbacks.FragmentNavigator;

import api.ZenderenApi;

import repository.ResultCallback;

import bindingutil.BindingInflater;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.media.session.ApiResponseCallback;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.measurement.PlaybackHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.sql.AppHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import recycler.ItemAnimatorBase;
import recycler.SimpleItemAnimatorBase;

import app.base.AppCompatActivityBase;

import cache.CacheStrategy;

import dialogs.ActionSheetDialog;


import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.PagingState;
import io.zenderen.zenderen.models.PendingAlbumUpdate;
import io.zenderen.zenderen.models.SelectableItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class AlbumListFragment extends BaseFragment {
    /**
     * Shared by every instance and rebuilt in viewCreated. Index i of sortTitles pairs with index
     * i of sortSubtitles, and each list holds three entries after a rebuild.
     */
    public static final ArrayList<String> sortTitles = new ArrayList<>();
    public static final ArrayList<String> sortSubtitles = new ArrayList<>();

    public AlbumAdapter albumAdapter;
    public ArrayList<SelectableItem> albums = new ArrayList<>();
    public int scrollOffset = 0;
    /**
     * Read once when the fragment object is built. 0 selects the snapping list view and 1 the
     * banner view; applyViewType ignores any other value.
     */
    public int selectedTab = AppPreferences.getInstance().albumListTab;

    public boolean isLoading = false;
    /**
     * Next page to request, starting at 1. loadAlbums only sends a request while pageCount is
     * below this, so the reset values 1 and 0 always allow a request.
     */
    public int pageIndex = 1;
    public int pageCount = 0;
    /**
     * -1 differs from the 0 used for signed-out users, so the first loadAlbums call treats the
     * user as changed and clears the list.
     */
    public int lastUserId = -1;
    public boolean isFirstLoad = false;

    public AlbumListener albumListener;
    /**
     * Reset to null when the user changes. loadBanners requests banners while this is null or its
     * loaded flag is false.
     */
    public PagingState currentAlbumRequest;
    public AlbumListBinding binding;

    // 화면에 완전히 보이는 첫 번째 아이템 위치, 없으면 보이는 아이템이 하나뿐일 때 그 위치
    public static int findFirstVisiblePosition(AlbumListFragment fragment) {
        // Needs a live view, because binding is null after destroyView. The cast relies on the
        // LinearLayoutManager installed in createView.
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = fragment.binding.albumRecyclerView.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        View view = manager.g1(0, manager.G(), true, false);
        // A null lookup result becomes -1.
        int position = view == null ? -1 : androidx.recyclerview.widget.RecyclerView.LayoutManager.getPosition(view);

        // Fallback: when the two positions read below are equal, that position is returned;
        // otherwise the -1 is returned unchanged.
        if (position == -1) {
            androidx.recyclerview.widget.RecyclerView.LayoutManager firstManager = fragment.binding.albumRecyclerView.getLayoutManager();
            Objects.requireNonNull(firstManager);
            int first = ((LinearLayoutManager) firstManager).c1();
            androidx.recyclerview.widget.RecyclerView.LayoutManager lastManager = fragment.binding.albumRecyclerView.getLayoutManager();
            Objects.requireNonNull(lastManager);
            if (first == ((LinearLayoutManager) lastManager).e1()) {
                return first;
            }
        }
        return position;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "앨범목록", "AlbumList");

        // The layout manager is installed before the adapter, and findFirstVisiblePosition casts
        // it back to LinearLayoutManager.
        binding = (AlbumListBinding) BindingInflater.inflate(inflater, R.layout.fragment_album_list, container, false);
        binding.albumRecyclerView.setLayoutManager(new LinearLayoutManager(binding.albumRecyclerView.getContext()));
        albumAdapter = new AlbumAdapter(activity, appController.imageLoader, albums, this);
        binding.albumRecyclerView.setAdapter(albumAdapter);
        binding.albumRecyclerView.j(new ScrollPaginator(2, this));

        // Applied before any data arrives, using the selectedTab value read at construction.
        applyViewType();

        return binding.root;
    }

    @Override
    public final void destroyView() {
        called = true;

        // Until createView runs again, any method that touches binding throws a
        // NullPointerException.
        binding = null;
    }

    @Override
    public final void resume() {
        called = true;

        // The flag is cleared before the reload, so each device change forces exactly one full
        // reload.
        if(AppPreferences.getInstance().deviceChanged) {
            AppPreferences.getInstance().deviceChanged = false;
            loadAlbums(true);
        }

        // Updates apply to the albums loaded right now. An update for an album not in the list is
        // simply lost, because the pending list is replaced afterwards.
        if(AppPreferences.getInstance().albumUpdates != null) {
            final ArrayList<PendingAlbumUpdate> updateList = AppPreferences.getInstance().albumUpdates;

            for (PendingAlbumUpdate item : updateList)
                updateAlbumItem(item.albumId, item.likeCount, item.playCount, item.updatedAt);

            // Replacing the list marks every pending update as consumed, so the next resume does
            // not apply it again.
            AppPreferences.getInstance().albumUpdates = new ArrayList<>();
        }
    }

    @Override
    public final void viewCreated(View view, Bundle savedInstanceState){
        if(binding != null) {
            binding.menuButton.setOnClickListener(new AlbumListClickListener(this, 0));
        }

        // Index 0 is the list tab and index 1 the banner tab, matching the two selectedTab values
        // that applyViewType handles.
        int[] tabItems = new int[] {R.drawable.tab_selector_list, R.drawable.tab_selector_banner};
        for (int i = 0; i < tabItems.length; i++) {
            TabLayout tabLayout = binding.viewTypeTabLayout;
            TabLayout.Tab tab = tabLayout.j();
            tab.a = activity.getDrawable(tabItems[i]);

            // 아이콘 변경 후 탭 뷰 갱신
            TabLayout parent = tab.f;
            if (parent.T == 1 || parent.W == 2) {
                parent.p(true);
            }
            TabLayout.TabView tabView = tab.g;
            if (tabView != null) {
                tabView.d();
            }
            tabLayout.b(tab);

            // The tab just added is read back by index. Its icon is tinted zenderen_color if it is
            // the saved tab and grey4 otherwise; with albumListTab 1, for example, the list icon
            // is grey and the banner icon is coloured.
            TabLayout.Tab addedTab = binding.viewTypeTabLayout.i(i);
            Objects.requireNonNull(addedTab);
            Objects.requireNonNull(addedTab.a).setColorFilter(
                    activity.getColor(i == AppPreferences.getInstance().albumListTab ? R.color.zenderen_color : R.color.grey4), PorterDuff.Mode.SRC_IN
            );
        }

        // The saved tab index is selected only after both tabs exist. requireNonNull throws if no
        // tab is found at that index.
        Objects.requireNonNull(binding.viewTypeTabLayout.i(AppPreferences.getInstance().albumListTab)).select();

        binding.viewTypeTabLayout.a(new AlbumTabListener(3, this));

        // Child 0 of the TabLayout is cast to LinearLayout as the strip holding the tab views. A
        // 1x1 dark_gray3 drawable becomes the divider between tabs only, with 50 px divider
        // padding.
        LinearLayout slidingTabStrip = (LinearLayout) binding.viewTypeTabLayout.getChildAt(0);
        slidingTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(this.activity.getColor(R.color.dark_gray3));
        drawable.setSize(1, 1);
        slidingTabStrip.setDividerPadding(50);
        slidingTabStrip.setDividerDrawable(drawable);

        int[] sortTitleResId = new int[] {R.string.album_sort_new, R.string.album_sort_old, R.string.album_sort_name};
        int[] sortSubtitleResId = new int[] {R.string.album_sort_subtitle_new, R.string.album_sort_subtitle_old, R.string.album_sort_subtitle_name};

        // Clearing first keeps the static lists at three entries each, even when viewCreated runs
        // again.
        sortTitles.clear();
        sortSubtitles.clear();
        for(int i = 0; i< sortTitleResId.length; i++) {
            sortTitles.add(activity.getResources().getString(sortTitleResId[i]));
            sortSubtitles.add(activity.getResources().getString(sortSubtitleResId[i]));

            String sortTitle = sortTitles.get(i);
            DeviceInfo.initPreferences();
            // The stored sort method (default "regist") is compared with the localized title text.
            // The matching title's subtitle is shown; if none matches, the text view keeps its
            // layout text.
            if(sortTitle.equals(PreferenceStore.preferences.getString("ALBUM_SORT_METHOD", "regist"))) {
                binding.sortTextView.setText(sortSubtitles.get(i));
            }
        }

        binding.sortTextView.setOnClickListener(new AlbumListClickListener(this, 1));

        AppHelper.tintAccent(activity, binding.headerView);

        // Even with false, the first call after construction still clears, because lastUserId
        // starts at -1.
        loadAlbums(false);
    }

    @Override
    public final void attach(androidx.appcompat.app.AppCompatActivity activity){
        super.attach(activity);

        // Set only when the host activity implements AlbumListener; otherwise the field keeps its
        // earlier value.
        if(activity instanceof AlbumListener)
            albumListener = (AlbumListener) activity;
    }

    public final void updateTabEnabled() {
        // An empty list disables the layout and every tab view, so the view type can't be switched
        // while there is nothing to show.
        binding.viewTypeTabLayout.setEnabled(!albums.isEmpty());

        ViewGroup tabStrip = (LinearLayout) binding.viewTypeTabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(!albums.isEmpty());
        }
    }

    // 로그인 상태면 앨범 목록을 페이지 단위로 요청하고, 아니면 배너 목록을 요청
    public final void loadAlbums(boolean clear) {
        // Signed-out users map to id 0. A change of user, such as a sign-out after member 42 was
        // shown (42 to 0), drops the old albums and request state and forces a reset to page 1.
        int userId = DeviceInfo.isLoggedIn() ? DeviceInfo.getMemberId() : 0;
        if(lastUserId != userId) {
            lastUserId = userId;
            albums.clear();
            currentAlbumRequest = null;
            clear = true;
        }
        if(clear) {
            pageIndex = 1;
            pageCount = 0;
        }

        // Right after a reset, pageIndex 1 and pageCount 0 let a request through. Once pageCount
        // is no longer below pageIndex, nothing is requested.
        if (pageCount < pageIndex) {
            // Only a signed-in, verified member gets the paged album list; everyone else falls
            // through to banners.
            if (DeviceInfo.isLoggedIn() && DeviceInfo.isVerified()) {
                isLoading = true;

                Activity activity = this.activity;
                int page = pageIndex;
                DeviceInfo.initPreferences();
                // Same preference key and default as the sort label in viewCreated, so the request
                // order and the label come from the same stored value.
                String sortMethod = PreferenceStore.preferences.getString("ALBUM_SORT_METHOD", "regist");
                FragmentNavigator repository = albumViewModel.repository;
                // A new live data object is made for each request. The callback below receives it,
                // and it is then paired with the view owner and AlbumListObserver built with 0.
                MutableLiveData liveData = DeviceInfo.newLiveData(repository);
                String token = DeviceInfo.getToken();
                ((ZenderenApi) repository.api).getAlbumList(token, page, sortMethod).enqueue(new ApiResponseCallback(repository, activity, liveData, 9));
                liveData.e(getViewOwner(), new AlbumListObserver(this, 0));
            }
            else {
                // This runs before loadBanners adds its placeholder, so after a user change the
                // tabs are disabled while the list is still empty.
                updateTabEnabled();
                loadBanners();
            }
        }
    }

    public final void loadBanners() {
        // On an empty list, albums is replaced by a new list holding one placeholder item with
        // viewType -100, and the list view (tab 0) is forced.
        if(albums.isEmpty()) {
            selectedTab = 0;
            albums = new ArrayList<>();
            SelectableItem item = new SelectableItem();
            item.expanded = false;
            item.viewType = -100;
            item.selected = false;
            albums.add(item);
        }

        // Banners are requested when there is no album request state or it is not yet loaded.
        if(currentAlbumRequest == null || !currentAlbumRequest.loaded) {
            isLoading = true;

            AppPreferences.getInstance().refreshState();
            FragmentNavigator repository = albumViewModel.repository;
            MutableLiveData liveData = DeviceInfo.newLiveData(repository);
            String token = DeviceInfo.getToken();
            ((ZenderenApi) repository.api).getAlbumBanners(token).enqueue(new ResultCallback(liveData, 0));
            // The observer is built with 1 here, against 0 in loadAlbums.
            liveData.e(getViewOwner(), new AlbumListObserver(this, 1));
        }
    }

    public final void applyViewType() {
        // Tab 1 clears any fling listener, so list snapping stops, and shows the banner layout.
        // Values other than 0 and 1 return without changing the view.
        if(selectedTab != 0) {
            if(selectedTab != 1) {
                return;
            }
            binding.albumRecyclerView.setOnFlingListener(null);
            binding.bannerLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Tab 0: change animations are turned off on the item animator, which must be a
        // SimpleItemAnimatorBase for the cast to succeed.
        ItemAnimatorBase itemAnimator = binding.albumRecyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimatorBase) itemAnimator).supportsChangeAnimations = false;

        // A new snap helper is attached on every call with tab 0. It snaps to the top with a fling
        // factor of 15.
        GravitySnapHelper snapHelper = new GravitySnapHelper();
        snapHelper.scrollListener = new SnapScrollListener();
        snapHelper.gravity = Gravity.TOP;
        snapHelper.flingFactor = 15.0F;
        snapHelper.attach(binding.albumRecyclerView);

        // One-time intro: the flag is cleared first so the slide runs only once. The list jumps
        // down by the screen height through a zero-length animation, then slides back to 0 over
        // 800 ms, accelerating.
        if(AppPreferences.getInstance().firstAlbumPopup) {
            AppPreferences.getInstance().firstAlbumPopup = false;

            float startOffset = AppHelper.screenHeight(activity, true);

            ObjectAnimator jumpAnimator = ObjectAnimator.ofFloat(binding.albumRecyclerView, "translationY", startOffset);
            jumpAnimator.setDuration(0);
            jumpAnimator.start();

            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.albumRecyclerView, "translationY", 0.0F);
            animator.setDuration(800);
            animator.setInterpolator(new AccelerateInterpolator());

            animator.start();
        }

        binding.bannerLayout.setVisibility(View.GONE);
    }

    public final void showItemActionDialog(Context context, SelectableItem item, int position){
        // The dialog is shown right after setContentView. Each view lookup below may return null,
        // and most uses are guarded.
        ActionSheetDialog itemActionDialog = new ActionSheetDialog(context, R.style.BottomDialog);
        itemActionDialog.setContentView(R.layout.dialog_list_item_actions);
        itemActionDialog.show();

        AppCompatImageButton closeButton = itemActionDialog.findViewById(R.id.actionDialogCloseButton);
        if(closeButton != null)
            closeButton.setOnClickListener(new DialogDismissListener(4, itemActionDialog));

        TextView songName    = itemActionDialog.findViewById(R.id.actionDialogSongNameTextView);
        TextView artistName  = itemActionDialog.findViewById(R.id.actionDialogArtistNameTextView);
        TextView description = itemActionDialog.findViewById(R.id.actionDialogDescriptionTextView);

        RoundedImageView thumbnail = itemActionDialog.findViewById(R.id.actionDialogThumbnailImageView);
        AppCompatImageView badge   = itemActionDialog.findViewById(R.id.actionDialogBadgeImageView);
        AppCompatImageView naBadge   = itemActionDialog.findViewById(R.id.actionDialogNABadgeImageView);

        View action1 = itemActionDialog.findViewById(R.id.actionLayout1);
        View action2 = itemActionDialog.findViewById(R.id.actionLayout2);
        View action3 = itemActionDialog.findViewById(R.id.actionLayout3);

        RelativeLayout listenLayout = itemActionDialog.findViewById(R.id.listenLayout);
        TextView listenButton = itemActionDialog.findViewById(R.id.listenButton);

        // item.thumbnailUrl is loaded into the thumbnail through Glide with CacheStrategy.DEFAULT.
        if(thumbnail != null)
            ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.d(context).p(item.thumbnailUrl)
                    .f(CacheStrategy.DEFAULT))
                    .m(R.drawable.soft_red_line_box)).F(thumbnail);

        if (songName != null) {
            // Locale.ROOT keeps the upper-casing independent of the device language.
            songName.setText(item.title.toUpperCase(Locale.ROOT));
        }
        if (artistName != null) {
            artistName.setText(item.artist);
            artistName.setMaxLines(2);
            artistName.setEllipsize(TextUtils.TruncateAt.END);
        }
        if(description != null) {
            description.setText(item.description);
            description.setVisibility(View.VISIBLE);
        }
        com.bumptech.glide.AlbumBadges.show(item, badge, naBadge, 1);

        if (thumbnail != null) {
            // Only cardType "nemocard" gets a 1 dp soft_red4 border and 10 dp corners; any other
            // type gets a transparent, zero-width border and square corners. cardType must not be
            // null, because equals is called on it.
            if (item.cardType.equals("nemocard")) {
                thumbnail.setBorderColor(context.getColor(R.color.soft_red4));
                thumbnail.setCornerRadius(AppHelper.dpToPx(context, 10.0f));
                thumbnail.setBorderWidth(AppHelper.dpToPx(context, 1f));
            } else {
                thumbnail.setBorderColor(context.getColor(R.color.transparent));
                thumbnail.setCornerRadius(0f);
                thumbnail.setBorderWidth(0f);
            }
        }

        // The third action row is always hidden in this dialog.
        if(action3 != null)
            action3.setVisibility(View.GONE);

        if(action1 != null) {
            action1.setOnClickListener(new InfoDialogCloseListener(itemActionDialog, item, context, 13));
        }
        // The detail action receives this fragment, the dialog, the item and its list position.
        if(action2 != null)
            action2.setOnClickListener(new AlbumDetailClickListener(this, itemActionDialog, context, item, position));

        // The listen row is filled only after the album's AUDIO media arrives. AlbumAudioObserver
        // receives the music service list from PlayerUtils together with the views and the dialog.
        if(listenLayout != null && listenButton != null) {
            ArrayList servicePackageList = PlaybackHelper.toArrayList(PlayerUtils.getInstance(activity).musicServices);
            albumViewModel.getAlbumMedia(activity, item.albumId, "AUDIO", false).e(getViewOwner(), new AlbumAudioObserver(this, servicePackageList, listenButton, listenLayout, itemActionDialog, context, item));
        }
    }

    public final void updateAlbum(int albumId, int likeCount, int playCount, String updatedAt) {
        // Forwards to updateAlbumItem with the same arguments.
        updateAlbumItem(albumId, likeCount, playCount, updatedAt);
    }

    // 대기 중인 앨범 업데이트를 해당 아이템에 반영
    public final void updateAlbumItem(int albumId, int likeCount, int playCount, String updatedAt) {
        // Linear scan: only the first item with a matching albumId is changed and its row
        // refreshed by index. With no match the list is untouched; for example, albumId 7 at index
        // 3 updates item 3 and refreshes row 3.
        for(int i = 0; i < albums.size(); ++i) {
            SelectableItem item = albums.get(i);
            if(item.albumId == albumId) {
                item.likeCount = likeCount;
                item.updatedAt = updatedAt;
                item.playCount = playCount;
                albumAdapter.refreshItem(i);
                break;
            }
        }
    }
}
